/*
 * Checks, on a Robolectric-built EditActivity, that every list shows one row per file in its asset
 * folder and that taps move the selection markers. Rows are produced by calling the adapter's
 * getView with no recycled view, so each check sees freshly bound state, and taps go through
 * performItemClick so they reach the listeners installed by show. Selected circles are expected at
 * 58 dp with the accent border, and unselected ones at 45 dp with a white border.
 */
package effect.heart.crown.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import effect.heart.crown.R;
import effect.heart.crown.adapter.FontAdapter;
import effect.heart.crown.adapter.stickerItemsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    EditActivity activity;

    @Before
    public void start() {
        // setupActivity runs the activity through creation and resume, so onCreate has already
        // filled every list before each test.
        activity = Robolectric.setupActivity(EditActivity.class);
    }

    AbsListView list(int id) {
        return activity.findViewById(id);
    }

    View row(AbsListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    void tap(AbsListView list, int position) {
        // The row view is passed so the listener receives the same view a real tap would deliver,
        // and the id argument is unused by the listeners.
        list.performItemClick(row(list, position), position, 0);
    }

    String[] files(String folder) throws Exception {
        return activity.getAssets().list(folder);
    }

    @Test
    public void everyListIsFilledFromItsFolderAndImagesArrive() throws Exception {
        assertEquals(files("fx").length, list(R.id.gv_fx).getCount());
        assertEquals(files("fxlive").length, list(R.id.gv_fx_live).getCount());
        assertEquals(files("light").length, list(R.id.gv_light).getCount());
        assertEquals(files("overlay").length, list(R.id.gv_overlay).getCount());
        assertEquals(files("frames").length, list(R.id.gv_frame).getCount());
        assertEquals(files("sticker_cat").length, list(R.id.gv_sticker_cat).getCount());
        // The sticker grid's starting folder is expected to be stickers/crowns, the folder of the
        // first category.
        assertEquals(files("stickers/crowns").length, list(R.id.gv_sticker).getCount());
        assertEquals(files("fonts").length, list(R.id.lv_font).getCount());

        // The frame thumbnail is found under the name without "Frames_".
        ImageView image = row(list(R.id.gv_frame), 1).findViewById(R.id.iv_back_item);
        // Image loading finishes off the test thread, so the loop waits up to 1000 rounds of 10
        // ms, idling the main looper each round so that posted display callbacks run before the
        // drawable is checked.
        for (int i = 0; i < 1000 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The bitmap is expected to be 32 pixels wide, which shows that the file loaded was the
        // thumbnail rather than the full frame.
        assertEquals(32, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void fontRowsDrawTheSampleInTheirFileTypeface() throws Exception {
        TextView row = row(list(R.id.lv_font), 0).findViewById(R.id.itemfont);
        assertEquals(activity.getString(R.string.font), row.getText().toString());
        // A font that loads puts its file name into the row's tag and changes the typeface; a
        // missing file keeps the sample text but leaves the tag null.
        assertEquals(files("fonts")[0], row.getTag());
        assertNotEquals(Typeface.DEFAULT, row.getTypeface());

        FontAdapter missing = new FontAdapter(activity, new String[]{"missing.ttf"});
        TextView missingRow = missing.getView(0, null, list(R.id.lv_font)).findViewById(R.id.itemfont);
        assertEquals(activity.getString(R.string.font), missingRow.getText().toString());
        assertNull(missingRow.getTag());
    }

    @Test
    public void frameOverlayMarksTheSelectedRowOnly() {
        AbsListView frames = list(R.id.gv_frame);
        View first = row(frames, 0);
        // Position 0 carries the selection overlay before any tap, so the frame strip starts with
        // its first row selected.
        assertEquals("Frames_1.png", first.findViewById(R.id.iv_back_item).getTag());
        assertNotNull(((ImageView) first.findViewById(R.id.iv_back_select)).getDrawable());
        assertNull(((ImageView) row(frames, 1).findViewById(R.id.iv_back_select)).getDrawable());

        tap(frames, 1);
        assertNull(((ImageView) row(frames, 0).findViewById(R.id.iv_back_select)).getDrawable());
        assertNotNull(((ImageView) row(frames, 1).findViewById(R.id.iv_back_select)).getDrawable());
    }

    void assertCircle(AbsListView list, int position, int dp, int color) {
        CircleImageView image = row(list, position).findViewById(R.id.iv_back_item);
        // Both size checks use dpToPx, so at density 1.0 a selected circle is expected at 58 px by
        // 58 px.
        assertEquals(EditActivity.dpToPx(dp, activity), image.getLayoutParams().width);
        assertEquals(EditActivity.dpToPx(dp, activity), image.getLayoutParams().height);
        assertEquals(ContextCompat.getColor(activity, color), image.getBorderColor());
    }

    @Test
    public void effectLightAndOverlayStripsGrowTheSelectedRow() throws Exception {
        String[] folders = {"fx", "light", "overlay"};
        int[] ids = {R.id.gv_fx, R.id.gv_light, R.id.gv_overlay};
        for (int i = 0; i < ids.length; i++) {
            AbsListView strip = list(ids[i]);
            String[] names = files(folders[i]);
            assertEquals(names.length, strip.getCount());
            // Only the first and last rows are checked, because at start they are expected to be
            // in opposite states: the first row selected and the last row not.
            int last = names.length - 1;
            assertEquals(names[last], row(strip, last).findViewById(R.id.iv_back_item).getTag());
            assertCircle(strip, 0, 58, R.color.colorAccent);
            assertCircle(strip, last, 45, R.color.white);

            tap(strip, last);
            assertCircle(strip, 0, 45, R.color.white);
            assertCircle(strip, last, 58, R.color.colorAccent);
        }
    }

    @Test
    public void liveFiltersMarkTheSelectedNumberedRowWithTheIcon() {
        AbsListView filters = list(R.id.gv_fx_live);
        View original = row(filters, 0);
        TextView originalText = original.findViewById(R.id.iv_back_text);
        // Row 0 is expected to show the label "Original" without the icon, while a numbered row
        // such as position 2 is expected to read "F2".
        assertEquals("Original", originalText.getText().toString());
        assertEquals(View.GONE, original.findViewById(R.id.iv_back_icon).getVisibility());
        assertEquals(ContextCompat.getColor(activity, R.color.colorAccent), originalText.getCurrentTextColor());

        tap(filters, 2);
        View second = row(filters, 2);
        TextView secondText = second.findViewById(R.id.iv_back_text);
        assertEquals("F2", secondText.getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_back_icon).getVisibility());
        assertEquals(ContextCompat.getColor(activity, R.color.colorAccent), secondText.getCurrentTextColor());
        assertNotNull(((ImageView) second.findViewById(R.id.iv_back_select)).getDrawable());

        // Row 0 is rebuilt after the tap to confirm that the selection left it: white text and no
        // overlay.
        original = row(filters, 0);
        assertEquals(ContextCompat.getColor(activity, R.color.white),
                ((TextView) original.findViewById(R.id.iv_back_text)).getCurrentTextColor());
        assertNull(((ImageView) original.findViewById(R.id.iv_back_select)).getDrawable());
    }

    @Test
    public void stickerCategoryTapEnlargesItAndShowsItsStickers() throws Exception {
        AbsListView categories = list(R.id.gv_sticker_cat);
        // Tapping category 1 is expected to load stickers/hearts, replacing the crowns stickers
        // rather than adding to them, since the count must equal the hearts folder alone.
        tap(categories, 1);
        assertCircle(categories, 0, 45, R.color.white);
        assertCircle(categories, 1, 58, R.color.colorAccent);

        AbsListView stickers = list(R.id.gv_sticker);
        String[] names = files("stickers/hearts");
        assertEquals(names.length, stickers.getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], row(stickers, i).findViewById(R.id.ivSticker).getTag());
        }
    }

    @Test
    public void stickerGridCountsNothingBeforeAListAndTheFilesAfter() throws Exception {
        stickerItemsAdapter adapter = new stickerItemsAdapter(activity);
        // A new adapter counts zero rows until addList is called, and afterwards one row per name
        // it was given.
        assertEquals(0, adapter.getCount());
        String[] names = files("stickers/crowns");
        adapter.setpath("stickers/crowns");
        adapter.addList(Arrays.asList(names));
        assertEquals(names.length, adapter.getCount());
        int last = names.length - 1;
        assertEquals(names[last], adapter.getView(last, null, list(R.id.gv_sticker)).findViewById(R.id.ivSticker).getTag());
    }
}
