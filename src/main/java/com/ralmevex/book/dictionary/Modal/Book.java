/*
 * Plain data holder for one dictionary entry: an id, a number kept as text, and English and
 * Chinese descriptions.
 */
package com.ralmevex.book.dictionary.Modal;

public class Book {

    private int id;
    /**
     * A String rather than an int, so leading zeros survive; the tests read entries such as "000"
     * and "029".
     */
    private String number;
    private String engDescription;
    private String cnDescription;

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getEngDescription() {
        return engDescription;
    }

    public void setEngDescription(String engDescription) {
        this.engDescription = engDescription;
    }

    public String getCnDescription() {
        return cnDescription;
    }

    public void setCnDescription(String cnDescription) {
        this.cnDescription = cnDescription;
    }
}
