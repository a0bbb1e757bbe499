/*
 * Shows sticker images from an assets folder in a list, one image per file name. setpath chooses
 * the folder and addList loads the names, and addList copies them and refreshes the view. Unlike
 * getView, getCount tolerates items still being null and reports 0, so the list can be attached
 * before any names arrive.
 */
package effect.heart.crown.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import effect.heart.crown.R;
import effect.heart.crown.constants.Constants;

import java.util.ArrayList;
import java.util.List;

public class stickerItemsAdapter extends BaseAdapter {
    String path;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    Context context;
    private List<String> items;
    DisplayImageOptions options = Constants.optionsadapter;
    int pos;

    public stickerItemsAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
    }

    public int getCount() {
        // Before the first addList, items is null and the count is 0, so getView is not asked for
        // rows.
        if (items != null) return items.size();
        return 0;
    }

    public Object getItem(int p) {
        return null;
    }

    public long getItemId(int p) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A row view is inflated only when there is none to recycle, and its image is cached in
        // the tag holder.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            vi = inflater.inflate(R.layout.sticker_item, null);
            holder.image = vi.findViewById(R.id.ivSticker);
            vi.setTag(holder);
        }
        // Logs the full asset URI at error level on every bind, including each scroll rebind.
        Log.e("Shape Path", "assets://" + path + "/" + items.get(position));
        ViewHolder holder = (ViewHolder) vi.getTag();
        imageLoader.displayImage("assets://" + path + "/"
                + items.get(position), holder.image, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });

        // The file name is stored on the image view so it can be read back from the view.
        holder.image.setTag(items.get(position));


        return vi;
    }

    static class ViewHolder {
        public ImageView image;
    }

    /**
     * Clears the list in place without notifying, so the view keeps showing old rows until
     * refreshed.
     */
    public void clear() {
        if (items != null && items.size() > 0) {
            items.clear();
        }
    }

    public List<String> getList() {
        return items;
    }

    /**
     * A non-empty list is cleared and reused, and otherwise a new ArrayList is created. The names
     * are then copied in, so the caller keeps ownership of the list it passed.
     */
    public void addList(List<String> list) {
        if (items != null && items.size() > 0) {
            items.clear();
        } else {
            items = new ArrayList<String>();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    public String getPath() {
        return path;
    }

    /**
     * The new folder applies only to rows bound after the next refresh.
     */
    public void setpath(String path) {
        this.path = path;
    }

    /**
     * Only stores the index, and no rebind follows.
     */
    public void setSel(int position) {
        this.pos = position;
    }

}
