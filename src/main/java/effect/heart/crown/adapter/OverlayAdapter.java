/*
 * Shows overlay thumbnails from an assets folder as round images and enlarges the selected one.
 * Before display, the caller must supply the folder through setpath and the names through addList,
 * since items is null until addList and getCount reads it directly. setSel changes the chosen
 * index and triggers a rebind, so getView can resize rows and swap border colors.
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

public class OverlayAdapter extends BaseAdapter {
    String path;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private List<String> items;
    DisplayImageOptions options = Constants.optionsadapter;
    /**
     * The index starts at 0, making the first overlay appear selected before any choice.
     */
    int pos = 0, drawableId;
    Context context;

    public OverlayAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
        drawableId = R.drawable.btn_square_back_selec_indigo;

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
        // New row views are inflated only when the list has none to recycle, and the image is
        // cached in the tag holder.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            vi = inflater.inflate(R.layout.item_overlay_editor, null);
            holder.image = vi.findViewById(R.id.iv_back_item);
            vi.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) vi.getTag();
        imageLoader.displayImage("assets://" + path + "/"
                + items.get(position), holder.image, options);

        // Keeps the overlay name on the image view for later lookup from the view.
        holder.image.setTag(items.get(position));

        ViewGroup.LayoutParams params = holder.image.getLayoutParams();

        // A reused row may come from either state, so both branches reset size and border: 58 with
        // the accent color for the selected row, and 45 with white for the others, converted by
        // EditActivity.dpToPx.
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
     * Clears in place; nothing is notified.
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
     * Either clears and reuses a non-empty list or makes a new ArrayList, then copies the names
     * and refreshes.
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
     * The refresh redraws both rows whose selection state changed.
     */
    public void setSel(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }

}
