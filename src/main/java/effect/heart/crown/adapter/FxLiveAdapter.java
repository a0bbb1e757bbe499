/*
 * Feeds a grid of live-effect previews from an assets folder, each with a caption and a selection
 * overlay. setpath and addList must run before display, because getCount reads items, which starts
 * null. setSel stores the chosen index and refreshes, and getView then tints that row's caption,
 * shows the selection drawable and, except for the first row, reveals an extra icon.
 */
package effect.heart.crown.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import effect.heart.crown.R;
import effect.heart.crown.constants.Constants;

import java.util.ArrayList;
import java.util.List;

public class FxLiveAdapter extends BaseAdapter {
    String path;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private List<String> items;
    DisplayImageOptions options = Constants.optionsadapter;
    int pos, drawableId;
    Context context;

    public FxLiveAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
        drawableId = R.drawable.original_icon;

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
        // Only a fresh row is inflated, and its four child views are cached in a holder stored as
        // the tag.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            vi = inflater.inflate(R.layout.item_fx_live, null);
            holder.image = vi.findViewById(R.id.iv_back_item);
            holder.select = vi.findViewById(R.id.iv_back_select);
            holder.icon = vi.findViewById(R.id.iv_back_icon);
            holder.text = vi.findViewById(R.id.iv_back_text);
            vi.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) vi.getTag();
        imageLoader.displayImage("assets://" + path + "/"
                + items.get(position), holder.image, options);

        holder.image.setTag(items.get(position));
        // Captions come from the position and not the file name: row 0 reads "Original" and row 3
        // reads "F3".
        if (position == 0) {
            holder.text.setText("Original");
        } else {
            holder.text.setText("F" + position);
        }
        // Every property is set in both branches, because a recycled row may come from a selected
        // or an unselected position.
        if (pos == position) {
            // The first row never shows the icon, even when selected.
            if (position == 0) {

                holder.icon.setVisibility(View.GONE);
            } else {
                holder.icon.setVisibility(View.VISIBLE);
            }
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            holder.select.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_fx_live));

        } else {
            holder.select.setImageDrawable(null);
            holder.icon.setVisibility(View.GONE);
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.white));

        }

        return vi;
    }

    static class ViewHolder {
        public ImageView image;
        public ImageView select;
        public TextView text;
        public ImageView icon;
    }

    /**
     * Clears in place with no notify, so the grid keeps old rows until the next refresh.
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
     * Reuses a non-empty list after clearing it, or creates a new ArrayList, then copies the names
     * and refreshes the grid.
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
     * The new folder is used only at the next bind, since nothing is refreshed here.
     */
    public void setpath(String path) {
        this.path = path;
    }

    /**
     * The refresh makes getView redraw both the old and new selected rows.
     */
    public void setSel(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }

}
