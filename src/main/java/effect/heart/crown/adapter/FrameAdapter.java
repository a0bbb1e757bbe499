/*
 * Backs a list of frame thumbnails read from an assets folder, marking one chosen row with a
 * highlight drawable. Callers set the folder with setpath and the names with addList before the
 * list is shown, because getCount reads items, which stays null until addList runs. setSel then
 * moves the highlight and refreshes the rows, and images load through the shared ImageLoader with
 * the common adapter options.
 */
package effect.heart.crown.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import effect.heart.crown.R;
import effect.heart.crown.constants.Constants;

import java.util.ArrayList;
import java.util.List;

public class FrameAdapter extends BaseAdapter {
    String path;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private List<String> items;
    DisplayImageOptions options = Constants.optionsadapter;
    int pos, drawableId;
    Context context;

    public FrameAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
        drawableId = R.color.indigoSelected;

    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int p) {
        return null;
    }

    public long getItemId(int p) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A new row is inflated only when none is recycled, and both image views are kept in a
        // holder stored as the view's tag.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            vi = inflater.inflate(R.layout.item_frame_editor, null);
            holder.image = vi.findViewById(R.id.iv_back_item);
            holder.select = vi.findViewById(R.id.iv_back_select);
            vi.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) vi.getTag();
        // thumbnails are looked up without the "Frames_" prefix
        imageLoader.displayImage("assets://" + path + "/"
                + items.get(position).replace("Frames_", ""), holder.image, options);

        // The tag keeps the full name with its prefix: for "Frames_2.png" the thumbnail loads from
        // path + "/2.png", while the tag reads "Frames_2.png".
        holder.image.setTag(items.get(position));
        // Recycled rows can still carry an old highlight, so the other branch clears it.
        if (pos == position) {
            holder.select.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_fx_live));
        } else {
            holder.select.setImageDrawable(null);
        }

        return vi;
    }

    static class ViewHolder {
        public ImageView image;
        public ImageView select;
    }

    /**
     * Empties the list in place without notifying, so the view changes only on the next refresh.
     */
    public void clear() {
        if (items != null && items.size() > 0) {
            items.clear();
        }
    }

    public List<String> getList() {
        return items;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents: a non-empty list is cleared and reused, and otherwise a new ArrayList
     * is made. The given names are copied in and the rows refreshed, so later changes to the
     * caller's list do not reach this adapter.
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
     * Takes effect at the next bind, since no refresh is triggered here.
     */
    public void setpath(String path) {
        this.path = path;
    }

    public void setSel(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }

}
