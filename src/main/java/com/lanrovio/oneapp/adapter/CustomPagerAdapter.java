/*
 * Supplies ViewPager pages, one per banner, each showing an image loaded from the banner's URL
 * with Picasso. The banner list is given at construction and read directly, so it must not be
 * null, and later changes to it are seen by the adapter. Each page is inflated when the pager asks
 * for it, added to the container and returned as its own key object.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.Banner;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CustomPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<Banner> bannerList;

    public CustomPagerAdapter(Context context, List<Banner> bannerList) {

        this.context = context;
        this.bannerList = bannerList;

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        return bannerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // The page key is the inflated view itself, so a page matches only its own object. The
        // cast requires the layout's root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = layoutInflater.inflate(R.layout.content_view_pager_featured, container, false);
        ImageView featuredItemImageView = (ImageView) view.findViewById(R.id.imageView_banner);

        // fit() scales the image to the ImageView's measured size and waits for layout if that
        // size is not known yet.
        Picasso.get()
            .load(bannerList.get(position).getBannerUrl())
            .fit()
            .into(featuredItemImageView);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removes the same view that instantiateItem returned for this page.
        container.removeView((LinearLayout) object);
    }
}
