/*
 * Builds the editor screen by filling each strip with the file names listed in an asset folder and
 * passing taps to that strip's adapter through setSel. Every list follows the same path: list
 * reads the folder, the adapter gets the folder (setpath) and the names (addList), and show
 * attaches the adapter and a click listener. The sticker grid is the one list that changes after
 * start: tapping a category passes that category to showStickers, which reloads the grid from the
 * category's folder.
 */
package effect.heart.crown.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import effect.heart.crown.R;
import effect.heart.crown.adapter.FontAdapter;
import effect.heart.crown.adapter.FrameAdapter;
import effect.heart.crown.adapter.FxAdapter;
import effect.heart.crown.adapter.FxLiveAdapter;
import effect.heart.crown.adapter.LightAdapter;
import effect.heart.crown.adapter.OverlayAdapter;
import effect.heart.crown.adapter.StickerCatAdapter;
import effect.heart.crown.adapter.stickerItemsAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's start: shows every list, each filled from its assets folder.
 */
public class EditActivity extends Activity {
    stickerItemsAdapter stickerAdapter;

    /**
     * Converts density-independent pixels to physical pixels by scaling with the screen density
     * and rounding, so 58 dp at density 1.5 gives 87 px and at density 2.0 gives 116 px.
     */
    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // The shared ImageLoader is configured with defaults before any list is filled or
        // attached, because the loader must be initialized before it is asked to display images.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));

        final FxAdapter fxAdapter = new FxAdapter(this);
        fxAdapter.setpath("fx");
        fxAdapter.addList(list("fx"));
        show(R.id.gv_fx, fxAdapter, (parent, view, position, id) -> fxAdapter.setSel(position));

        final FxLiveAdapter fxLiveAdapter = new FxLiveAdapter(this);
        fxLiveAdapter.setpath("fxlive");
        fxLiveAdapter.addList(list("fxlive"));
        show(R.id.gv_fx_live, fxLiveAdapter, (parent, view, position, id) -> fxLiveAdapter.setSel(position));

        final LightAdapter lightAdapter = new LightAdapter(this);
        lightAdapter.setpath("light");
        lightAdapter.addList(list("light"));
        show(R.id.gv_light, lightAdapter, (parent, view, position, id) -> lightAdapter.setSel(position));

        final OverlayAdapter overlayAdapter = new OverlayAdapter(this);
        overlayAdapter.setpath("overlay");
        overlayAdapter.addList(list("overlay"));
        show(R.id.gv_overlay, overlayAdapter, (parent, view, position, id) -> overlayAdapter.setSel(position));

        // The list holds the full frames' names; their thumbnails sit under the bare names.
        final FrameAdapter frameAdapter = new FrameAdapter(this);
        frameAdapter.setpath("frames_thumb");
        frameAdapter.addList(list("frames"));
        show(R.id.gv_frame, frameAdapter, (parent, view, position, id) -> frameAdapter.setSel(position));

        // The sticker grid starts empty and is attached before the categories are read;
        // showStickers fills it later.
        stickerAdapter = new stickerItemsAdapter(this);
        show(R.id.gv_sticker, stickerAdapter, (parent, view, position, id) -> stickerAdapter.setSel(position));

        final List<String> categories = list("sticker_cat");
        final StickerCatAdapter stickerCatAdapter = new StickerCatAdapter(this, categories, "sticker_cat",
                ContextCompat.getColor(this, R.color.colorAccent));
        show(R.id.gv_sticker_cat, stickerCatAdapter, (parent, view, position, id) -> {
            stickerCatAdapter.setSel(position);
            // The position indexes the same list the category adapter was built from, so the
            // tapped row and the loaded folder always match.
            showStickers(categories.get(position));
        });
        // Skipping an empty category folder avoids get(0) throwing; the sticker grid then stays
        // empty.
        if (!categories.isEmpty()) {
            showStickers(categories.get(0));
        }

        // Unlike the other lists, the font folder's name comes from a string resource, and its
        // adapter takes an array rather than a list.
        String fontPath = getString(R.string.fontfilepath);
        final FontAdapter fontAdapter = new FontAdapter(this, list(fontPath).toArray(new String[0]));
        show(R.id.lv_font, fontAdapter, (parent, view, position, id) -> fontAdapter.setSel(position));
    }

    /**
     * The stickers of a category sit in a folder named as its image without the extension.
     */
    void showStickers(String category) {
        // A category "hearts.png" gives the folder "stickers/hearts"; a name without ".png" is
        // used unchanged.
        String folder = "stickers/" + category.replace(".png", "");
        stickerAdapter.setpath(folder);
        stickerAdapter.addList(list(folder));
    }

    /**
     * AbsListView lets the same helper serve both grids and the plain font list; the id must exist
     * in activity_edit or findViewById returns null.
     */
    void show(int id, BaseAdapter adapter, AdapterView.OnItemClickListener listener) {
        AbsListView view = findViewById(id);
        view.setAdapter(adapter);
        view.setOnItemClickListener(listener);
    }

    /**
     * A failed asset listing is logged and turned into an empty list, so that strip shows no rows
     * instead of stopping the activity; the ArrayList copy is mutable, unlike the array-backed
     * Arrays.asList view.
     */
    List<String> list(String folder) {
        try {
            return new ArrayList<String>(Arrays.asList(getAssets().list(folder)));
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<String>();
        }
    }
}
