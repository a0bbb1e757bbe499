/*
 * Fills a list with one sample-text row per font file name, and draws each row in the typeface
 * loaded from that asset file. The activity is kept in a static field that getView reads for
 * strings and assets, so the latest constructor call sets it for every instance.
 */
package effect.heart.crown.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import effect.heart.crown.R;

public class FontAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private String[] items;
    int pos;
    static Activity context;

    public FontAdapter(Activity context, String[] items) {
        FontAdapter.context = context;
        this.items = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return items.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null) {
            // A row is inflated only when none is recycled, and the holder kept in its tag spares
            // later binds the lookup.
            vi = inflater.inflate(R.layout.custom_font_view, null);
            ViewHolder holder = new ViewHolder();
            holder.txt = vi.findViewById(R.id.itemfont);
            vi.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) vi.getTag();
        try {
            holder.txt.setText(context.getResources().getString(R.string.font));
            // The path is the fontfilepath string, a slash and the item name. If loading throws,
            // the text is already set, but the typeface and tag keep the recycled row's values.
            holder.txt.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    context.getString(R.string.fontfilepath) + "/" + items[position]));

            holder.txt.setTag(items[position]);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return vi;
    }

    static class ViewHolder {
        TextView txt;

    }

    public void setSel(int position) {
        this.pos = position;
    }

}
