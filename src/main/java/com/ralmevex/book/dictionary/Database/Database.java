/*
 * Reads the Books table of a prepackaged SQLite file, which SQLiteAssetHelper provides from the
 * app's assets, and turns its rows into Book objects or plain number strings. Each query method
 * opens a readable database, walks a cursor from the first row to the last, and closes the
 * database in a finally block, so the caller always gets a complete list. The search method adds a
 * placeholder row when nothing matches, and SearchAdapter recognizes that row by its "-" number.
 */
package com.ralmevex.book.dictionary.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.ralmevex.book.dictionary.Modal.Book;

import java.util.ArrayList;
import java.util.List;

public class Database extends SQLiteAssetHelper{



    /**
     * The helper opens, and if needed copies from the assets, a database under this file name.
     */
    private static final String DB_NAME = "book.db";

    private static final int DB_VER = 1;

    public Database(Context context) {
        super(context, DB_NAME, null, DB_VER);
    }

    /**
     * Returns every row with all four columns, in the order SQLite yields them. An empty table
     * gives an empty list.
     */
    public List<Book> getBook() {
        List<Book> books = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        try {
            String[] sqlSelect = {"Id", "Number", "EngDescription", "CnDescription"};
            String sqlTable = "Books";

            qb.setTables(sqlTable);
            // The null selection, arguments, grouping, having and order values mean no filter and
            // no explicit sort.
            Cursor c = qb.query(db, sqlSelect,  null, null, null, null, null);

            // moveToFirst is false on an empty result, so the do-while body runs only when there
            // is at least one row.
            if(c.moveToFirst()) {
                do {
                    Book book = new Book();
                    book.setId(c.getInt(c.getColumnIndex("Id")));
                    book.setNumber(c.getString(c.getColumnIndex("Number")));
                    book.setEngDescription(c.getString(c.getColumnIndex("EngDescription")));
                    book.setCnDescription(c.getString(c.getColumnIndex("CnDescription")));
                    books.add(book);
                } while (c.moveToNext());
            }
        }
        finally
        {
            db.close();
        }
        return books;
    }


    /**
     * Lists the Number column of every row for use as search suggestions. Duplicate numbers are
     * kept as they appear in the table.
     */
    public List<String> getNumbers() {
        List<String> books = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        try {
            String[] sqlSelect = {"Number"};
            String sqlTable = "Books";

            qb.setTables(sqlTable);
            Cursor c = qb.query(db, sqlSelect,  null, null, null, null, null);

            if(c.moveToFirst()) {
                do {
                    books.add(c.getString(c.getColumnIndex("Number")));

                } while (c.moveToNext());
            }
        }
        finally
        {
            db.close();
        }
        return books;
    }


    /**
     * Matches the text as a substring of the English description, the Chinese description or the
     * number. For "12" each bound argument becomes "%12%". Binding the text through ? placeholders
     * keeps quotes in it from being read as SQL. A % or _ typed by the user still acts as a LIKE
     * wildcard. SQLite's LIKE ignores case only for ASCII letters.
     */
    public List<Book> getBookByEngDescription(String userSearch) {
        SQLiteDatabase db = getReadableDatabase();

        List<Book> books = new ArrayList<>();
        try {
            String query = "SELECT Id, Number, EngDescription, CnDescription FROM Books           " +
                    "WHERE EngDescription LIKE ? or CnDescription LIKE ?  or Number LIKE ?";
            String[] args = new String[]{"%" + userSearch + "%", "%" + userSearch + "%", "%" + userSearch + "%"};

            Cursor c = db.rawQuery(query,args);

            if(c.moveToFirst()) {
                do {
                    Book book = new Book();
                    book.setId(c.getInt(c.getColumnIndex("Id")));
                    book.setNumber(c.getString(c.getColumnIndex("Number")));
                    book.setEngDescription(c.getString(c.getColumnIndex("EngDescription")));
                    book.setCnDescription(c.getString(c.getColumnIndex("CnDescription")));
                    books.add(book);

                } while (c.moveToNext());

            }

        }
        finally
        {
            db.close();
        }



        // Placeholder entry shown when the search matches nothing
        if(books!=null && books.size()==0)
        {
            // The "-" number is what makes SearchAdapter show the p0000 image for this row. The id
            // 1001 is fixed here and is not read from the table.
            Book book = new Book();
            book.setId(1001);
            book.setNumber("-");
            book.setEngDescription("No records found");
            book.setCnDescription("没有任何相符数据");
            books.add(book);

        }

        return books;
    }



    /**
     * ORDER BY RANDOM() LIMIT 1 shuffles the rows in SQL and keeps the first. The list therefore
     * holds exactly one Book, or none when the table is empty. SELECT * must include the four
     * columns read below.
     */
    public List<Book> getRandomNumber() {
        SQLiteDatabase db = getReadableDatabase();

        List<Book> books = new ArrayList<>();
        try {
            String query = "SELECT * FROM Books ORDER BY RANDOM() LIMIT 1";

            Cursor c = db.rawQuery(query,null);

            if(c.moveToFirst()) {
                do {
                    Book book = new Book();
                    book.setId(c.getInt(c.getColumnIndex("Id")));
                    book.setNumber(c.getString(c.getColumnIndex("Number")));
                    book.setEngDescription(c.getString(c.getColumnIndex("EngDescription")));
                    book.setCnDescription(c.getString(c.getColumnIndex("CnDescription")));
                    books.add(book);


                } while (c.moveToNext());

            }

        }
        finally
        {
            db.close();
        }


        return books;
    }


}
