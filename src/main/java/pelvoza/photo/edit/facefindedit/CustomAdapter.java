/*
 * Backs a grid of promoted apps, where each position pairs a banner bitmap with a name and a
 * package id taken from three parallel collections. Tapping an item opens that package's store
 * listing. getCount comes from the bitmap array alone, while getView and getItem index the two
 * lists at the same position, so both lists must be at least as long as the array. Views the grid
 * passes back are reused instead of being inflated again.
 */
package pelvoza.photo.edit.facefindedit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The grid of More apps: each item shows an app's banner and name, and a tap opens its store page.
 */
public class CustomAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<String> names;
    private final Bitmap[] images;
    /**
     * Holds package ids, not full URLs; the click handler appends each one to a store URL.
     */
    private final ArrayList<String> links;

    /**
     * The references passed in are kept, so later changes the caller makes to these collections
     * show up in the grid.
     */
    public CustomAdapter(Context context, ArrayList<String> names, Bitmap[] images, ArrayList<String> links) {
        this.context = context;
        this.names = names;
        this.images = images;
        this.links = links;
    }

    @Override
    public int getCount() {
        // The count follows the bitmap array only; names and links need at least this many entries
        // or getView fails for the last positions.
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the package id, not the banner or the name.
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A reused view already has the more_app_item layout, so only its banner, name and
        // listener are replaced; attachToRoot false leaves adding it to the grid.
        View item = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.more_app_item, parent, false);
        ((ImageView) item.findViewById(R.id.banner)).setImageBitmap(images[position]);
        ((TextView) item.findViewById(R.id.name)).setText(names.get(position));
        // A fresh listener is set on every bind, so a reused view opens the package for its
        // current position, not the one it first showed.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market scheme first, the web store page when nothing handles it.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + links.get(position))));
                } catch (ActivityNotFoundException e) {
                    // Only reached when no activity handles the market scheme; an exception from
                    // this second start is not caught here.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + links.get(position))));
                }
            }
        });
        return item;
    }
}
