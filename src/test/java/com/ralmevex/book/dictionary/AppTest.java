/*
 * Robolectric tests that drive the app the way a user does. They build MainActivity, click
 * buttons, follow the started Intent into the next screen, then type into the search bar or scroll
 * the result list and read the rows shown. The open helper checks that the screen being left is
 * finishing and that the Intent targets the expected class, then builds the next screen from that
 * same Intent. The idle helper drains the main looper so posted work such as list updates and
 * paging has run before any assertion. A few tests call Database directly to check matching on
 * English, Chinese and number text.
 */
package com.ralmevex.book.dictionary;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.ralmevex.book.dictionary.Database.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    // Clicks the button as a user does, checks that it finishes this screen, and starts the screen it opens.
    private static <T extends Activity> T open(Activity from, int buttonId, Class<T> screen) {
        from.findViewById(buttonId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue(from.isFinishing());
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup drives the activity through create, start and resume until it is visible, using
        // the captured Intent so any extras it carries reach the new screen.
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so UI work posted by clicks, text changes or
        // scrolling is done before views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static SearchActivity search() {
        return open(home(), R.id.search, SearchActivity.class);
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycle_search);
    }

    private static String text(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so a
        // position must be scrolled into view before it is read.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    // The search bar's text field, or its close button.
    private static TextView bar(SearchActivity search, int child) {
        // Child 0 is the text field and child 1 is the close button, matching the order in which
        // the search bar adds its views.
        return (TextView) ((ViewGroup) search.findViewById(R.id.search_bar)).getChildAt(child);
    }

    private static void type(SearchActivity search, String text, boolean confirm) {
        // Focusing first lets the bar report that search is enabled before any text arrives.
        bar(search, 0).requestFocus();
        bar(search, 0).setText(text);
        if (confirm) {
            // Only a confirmed search fires the editor action; passing false leaves just the typed
            // text, which is what drives the suggestion dropdown.
            bar(search, 0).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        idle();
    }

    @Test
    public void homeOpensSearchAndLuckyNumber() {
        open(home(), R.id.search, SearchActivity.class);
        open(home(), R.id.luckyNo, SearchLuckyNoActivity.class);
    }

    @Test
    public void browseListsFirstTwentyEntries() {
        RecyclerView list = list(search());
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("000", text(list, 0, R.id.number));
        assertEquals("Sun", text(list, 0, R.id.engDescription));
        assertEquals("太阳", text(list, 0, R.id.cnDescription));
    }

    @Test
    public void pagingAppendsFiftyThenTheRestThenNothing() {
        RecyclerView list = list(search());
        // Trace: the list starts with 20 rows; scrolling to the last row appends 50 (70), the next
        // scroll appends the remaining 18 (88), and a third scroll adds nothing, so the count
        // stays 88.
        for (int count : new int[]{70, 88, 88}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idle();
            assertEquals(count, list.getAdapter().getItemCount());
        }
        assertEquals("087", text(list, 87, R.id.number));
    }

    @Test
    public void searchListsMatchesOrNoRecords() {
        SearchActivity search = search();
        type(search, "e", true);
        // The count is read after scrolling to row 44 and idling, so rows loaded by that scroll
        // are included; 45 are expected.
        list(search).scrollToPosition(44);
        idle();
        assertEquals(45, list(search).getAdapter().getItemCount());
        type(search, "Tiger", true);
        assertEquals(1, list(search).getAdapter().getItemCount());
        assertEquals("029", text(list(search), 0, R.id.number));
        // A query with no match yields one placeholder row carrying the bilingual "no records"
        // text, not an empty list.
        type(search, "nothing like it", true);
        assertEquals(1, list(search).getAdapter().getItemCount());
        assertEquals("No records found", text(list(search), 0, R.id.engDescription));
        assertEquals("没有任何相符数据", text(list(search), 0, R.id.cnDescription));
    }

    @Test
    public void searchMatchesEnglishChineseAndNumber() {
        Database database = new Database(RuntimeEnvironment.getApplication());
        // One lookup method serves all three kinds of query: an English prefix, a Chinese
        // description and an entry number each lead to entry 029.
        assertEquals("029", database.getBookByEngDescription("tig").get(0).getNumber());
        assertEquals("029", database.getBookByEngDescription("老虎").get(0).getNumber());
        assertEquals("Tiger", database.getBookByEngDescription("029").get(0).getEngDescription());
    }

    @Test
    public void closingSearchRestoresFullList() {
        SearchActivity search = search();
        type(search, "Tiger", true);
        bar(search, 1).performClick();
        idle();
        // Closing clears the field, and the list must again begin at entry 000 with at least the
        // first page of 20 rows.
        assertTrue(list(search).getAdapter().getItemCount() >= 20);
        assertEquals("000", text(list(search), 0, R.id.number));
    }

    @Test
    public void typingNumberDropsDownMatchingNumbers() {
        SearchActivity search = search();
        type(search, "08", false);
        AutoCompleteTextView field = (AutoCompleteTextView) bar(search, 0);
        // With entries numbered 000 to 087, the prefix "08" matches 080 through 087, which is
        // eight suggestions, with 080 first.
        assertEquals(8, field.getAdapter().getCount());
        assertEquals("080", field.getAdapter().getItem(0));
    }

    @Test
    public void luckyNumberIsDigitThenNumberOfAnEntry() {
        SearchLuckyNoActivity lucky = open(home(), R.id.luckyNo, SearchLuckyNoActivity.class);
        String number = text((RecyclerView) lucky.findViewById(R.id.recycle_luckyno), 0, R.id.luckyNo);
        // A lucky number is four digits, and dropping its first digit must leave the number of a
        // real entry; for example, "5029" leaves "029".
        assertTrue(number.matches("[0-9]{4}"));
        assertTrue(new Database(lucky).getNumbers().contains(number.substring(1)));
    }

    @Test
    public void backAndLuckyNumberFinishTheScreenTheyLeave() {
        open(search(), R.id.backToMain, MainActivity.class);
        // Chains home, search, lucky number and back to home, checking at each hop that the screen
        // being left is finishing.
        open(open(search(), R.id.luckyNo, SearchLuckyNoActivity.class), R.id.backToMain, MainActivity.class);
    }
}
