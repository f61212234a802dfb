/*
 * Feeds a grid with one cell per path, each showing the image loaded through the shared
 * ImageFetcher and the title at the same position. Cells are recycled through a view holder that
 * remembers the container of its last fetch. paths and titles are parallel lists, and titles must
 * have at least as many entries as paths.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.brivinex.phototovideomaker.imagetovideomaker.R;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {

   private Context context;

   private ArrayList<String> paths;

   private ArrayList<String> titles;

   private ImageFetcher imageFetcher;

   public ImageGridAdapter(Context context, ArrayList<String> paths, ArrayList<String> titles) {
      this.context = context;
      this.paths = paths;
      this.titles = titles;
   }

   @Override
   public int getCount() {
      return this.paths.size();
   }

   @Override
   public Object getItem(int i) {
      return paths.get(i);
   }

   @Override
   public long getItemId(int i) {
      // Every item reports id 0, so ids cannot tell items apart.
      return 0;
   }

   @Override
   public View getView(final int position, View view, ViewGroup viewGroup) {
      ViewHolder holder;
      if(view == null) {
         // The context must be an Activity, because its layout inflater is used.
         view = ((Activity)this.context).getLayoutInflater().inflate(R.layout.picker_photo_grid_tem, viewGroup, false);
         holder = new ViewHolder();
         holder.thumbnail = view.findViewById(R.id.ib_photo_thumb);
         holder.title = view.findViewById(R.id.tv_time_title);
         view.setTag(holder);
      } else {
         holder = (ViewHolder)view.getTag();
      }

      // Looked up on each bind. The provider returns the same fetcher every time.
      imageFetcher = ImageFetcherProvider.getInstance(context).imageFetcher;

      // A recycled cell drops the fetches of its earlier item, so they cannot land on it later.
      if (holder.request != null) {
         holder.request.cancelRequest();
      }
      // Bounds 0 and 0 decode the image at full size, with no post-processor. The first callback
      // arrives before this call returns, so on a miss the placeholder icon is set right away.
      holder.request = imageFetcher.get(paths.get(position), new ImageFetcher.ImageListener() {
         @Override
         public void onResponse(ImageFetcher.ImageContainer response, boolean isImmediate) {
            // A null bitmap comes from the immediate callback of a miss.
            if (response.bitmap != null) {
               holder.thumbnail.setImageBitmap(response.bitmap);
            } else {
               if (R.mipmap.ic_launcher != 0) {
                  holder.thumbnail.setImageResource(R.mipmap.ic_launcher);
               }
            }
         }

         @Override
         public void onErrorResponse(VolleyError error) {
            if (android.R.drawable.ic_dialog_alert != 0) {
               holder.thumbnail.setImageResource(android.R.drawable.ic_dialog_alert);
            }
         }
      }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, null);

      // The thumbnail view is also given the path and the fetcher. Its own previous container is
      // cancelled and cleared, and loadImageIfNecessary is called with false.
      holder.thumbnail.url = paths.get(position);
      holder.thumbnail.imageFetcher = imageFetcher;
      if (holder.thumbnail.imageContainer != null) {
         holder.thumbnail.imageContainer.cancelRequest();
      }
      holder.thumbnail.imageContainer = null;
      holder.thumbnail.loadImageIfNecessary(false);
      holder.title.setText(titles.get(position));
      return view;
   }

   final class ViewHolder {
      NetworkImageView thumbnail;
      TextView title;
      ImageFetcher.ImageContainer request;
   }

}
