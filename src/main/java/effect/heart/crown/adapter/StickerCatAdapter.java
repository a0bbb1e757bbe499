/*
 * Lists sticker category thumbnails from one assets folder that is fixed at construction, and
 * draws the row at the selected index larger with an accent border. The name list is taken by
 * reference, not copied, so this adapter and its caller share one list. setSel updates the index
 * and rebinds all rows.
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

import java.util.List;

public class StickerCatAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private List<String> list;
    DisplayImageOptions options = Constants.optionsadapter;
    Context context;
    int selectedTextColor;
    String[] text;
    String selFolderName;
    int pos;

    public StickerCatAdapter(Context context, List<String> list, String selFolderName, int selectedTextColor) {
        this.context = context;
        // The same list object is kept, so changes the caller makes are seen on the next refresh.
        this.list = list;
        this.selFolderName = selFolderName;
        this.selectedTextColor = selectedTextColor;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
        text = context.getResources().getStringArray(R.array.stickerText);

    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int p) {
        return null;
    }

    public long getItemId(int p) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Rows are inflated only when none is recycled, and the round image is held in the tag.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            vi = inflater.inflate(R.layout.item_stickers_editor, null);
            holder.image = vi.findViewById(R.id.iv_back_item);
            vi.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) vi.getTag();

        imageLoader.displayImage("assets://" + selFolderName + "/"
                + list.get(position), holder.image, options);

        holder.image.setTag(list.get(position));

        ViewGroup.LayoutParams params = holder.image.getLayoutParams();

        // Both branches reset size and border, because recycled rows may hold the other state: 58
        // with the accent color when selected, and 45 with white otherwise, via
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
     * Because the list is shared, this also empties the caller's list, and it does not notify the
     * view.
     */
    public void clear() {
        if (list != null && list.size() > 0) {
            list.clear();
        }
    }

    /**
     * Notifying here redraws the old and new selected rows.
     */
    public void setSel(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }

}
