/*
 * Hosts an inflated single-image item whose picture is loaded asynchronously by Universal Image
 * Loader. setData copies the image address and title from a FocusItem into fields. It then hands
 * the address to the loader together with the shared options.
 */
package cn.com.prirotia.sq.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.FocusItem;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 焦点图
 */
public class FocusImageView  extends RelativeLayout{
	
	private View mContentView = null;
	private String url = null;
	private String name = null;
	
	private ImageView mImageView = null;//图
	
	/**
	 * The same placeholder shows while loading and on failure. Results are cached in memory and on
	 * disk, and EXIF orientation is applied.
	 */
	protected DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnFail(R.drawable.focus_logo_bg)
			.showImageOnLoading(R.drawable.focus_logo_bg)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.build();
	public FocusImageView(Context context,AttributeSet attrs) {
		super(context, attrs);
		
		init();
	}
	public FocusImageView(Context context) {
		this(context,null);
	}
	@SuppressLint("InflateParams")
	private void init(){
		setDrawingCacheEnabled(false);
		setClipChildren(false);
		// The item is inflated with no parent, so the root's XML layout params are ignored and
		// addView supplies defaults.
		mContentView = LayoutInflater.from(getContext()).inflate(R.layout.view_focus_item,null);
		addView(mContentView);
		
		mImageView = (ImageView)mContentView.findViewById(R.id.FocusItem_Image);
		
	}
	
	public void setUrl(String url){
		this.url = url;
	}
	public void setName(String name){
		this.name = name;
	}
	private void setPic(ImageView logoView, String logoUrl) {
		ImageLoader.getInstance().displayImage(logoUrl, logoView, options);
	}
	public void setData(Object data) {
		if(null != data){
			if(data instanceof FocusItem){
				FocusItem item = (FocusItem) data;
				setUrl(item.getImg());
				setName(item.getTitle());
			}
			// This runs for any non-null data. If the data is not a FocusItem, the address from an
			// earlier call is loaded again, or null on the first call.
			setPic(mImageView, url);
		}
	}
}
