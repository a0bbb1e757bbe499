/*
 * Backs a strip of round effect thumbnails loaded from an assets folder through the shared
 * ImageLoader. setpath picks the folder and addList supplies the names, and both must come before
 * the list is drawn, because items is null until addList runs. setSel records the chosen row and
 * refreshes, so getView can draw that row larger with an accent border.
 */
package effect.heart.crown.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import effect.heart.crown.R;
import effect.heart.crown.activity.EditActivity;
import effect.heart.crown.constants.Constants;

import java.util.ArrayList;
import java.util.List;

public class FxAdapter extends BaseAdapter {
    String path;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private List<String> items;
    DisplayImageOptions options = Constants.optionsadapter;
    int pos, drawableId;
    Context context;

    public FxAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
        drawableId = R.drawable.original_icon;

    }

    /**
     * Every name in items gets a row, and an empty list gives 0.
     */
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
        // Inflation happens only for a fresh row, and the round image view is cached in a holder
        // set as the tag.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            vi = inflater.inflate(R.layout.item_fx_editor, null);
            holder.image = vi.findViewById(R.id.iv_back_item);
            vi.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) vi.getTag();
        imageLoader.displayImage("assets://" + path + "/"
                + items.get(position), holder.image, options);

        // The name is stored on the view, so it can be read back from the image itself.
        holder.image.setTag(items.get(position));

        // The existing params object is changed in place and set back below, so the new size
        // reaches layout.
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();

        // Both branches set size and border, because a recycled row may hold the other state. The
        // selected row gets 58 and the accent color, and the rest get 45 and white, each passed
        // through EditActivity.dpToPx.
        if (pos == position) {
            params.width = EditActivity.dpToPx(58, context);
            params.height = EditActivity.dpToPx(58, context);

            holder.image.setBorderColor(ContextCompat.getColor(context, R.color.colorAccent));

        } else {
            params.width = EditActivity.dpToPx(45, context);
            params.height = EditActivity.dpToPx(45, context);
            holder.image.setBorderColor(ContextCompat.getColor(context, R.color.white));

        }

        holder.image.setLayoutParams(params);

        return vi;
    }

    static class ViewHolder {
        public CircleImageView image;
    }

    /**
     * Empties the list in place and does not notify the view.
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
     * Clears and reuses a non-empty list or creates a new one, copies the names in, then
     * refreshes.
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

    public void setpath(String path) {
        this.path = path;
    }

    /**
     * Besides storing the index, this forces a rebind so the old and new selected rows redraw.
     */
    public void setSel(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }

}
