/*
 * Shows one image full screen: the path from the "imagePath" argument has its spaces escaped, is
 * appended to ClassGlobal.IMAGE_URL and is loaded by Picasso into imgDisplay. A missing or empty
 * path, or a failed load, shows the noimage placeholder instead; onResume and onPause make the
 * same ClassGlobal calls as the expense list.
 */
package com.jaldevan.making.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class Fragment_ImageDisplayZoom extends Fragment {
	View rootView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		rootView = inflater.inflate(R.layout.xml_fullscreen_view, container, false);
		
		init();
		return rootView;
	}

	private void init(){

		ImageView imageView = rootView.findViewById(R.id.imgDisplay);
		
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;

    	// No arguments, or no "imagePath" entry, gives an empty string and so the placeholder.
    	String imgurl = getArguments()!=null ? getArguments().getString("imagePath",""):"";
    	
    	// Only spaces are escaped, so "a b.jpg" becomes "a%20b.jpg" and the joined URL contains no
    	// raw spaces.
    	imgurl = imgurl.replaceAll(" ", "%20");

		String part1 = imgurl;

		if(part1.trim().length() > 0) {


			String part2 = ClassGlobal.IMAGE_URL;
			try {
				imageView.setVisibility(View.VISIBLE);

				Picasso.get()
						.load(part2 + part1)
						.into(imageView, new Callback() {
							@Override
							public void onSuccess() {

							}

							@Override
							public void onError(Exception e) {
								// Any load error, such as an unknown file or no network, falls
								// back to the placeholder image.
								imageView.setImageResource(R.mipmap.noimage);
							}
						});


			} catch (Exception e) {
				e.printStackTrace();
			}
		} else{
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageResource(R.mipmap.noimage);
		}

	}
	
	@Override
	public void onResume() {
		ClassGlobal.getOnResumeBackground(getActivity());
		super.onResume();
	}

	@Override
	public void onPause() {
		ClassGlobal.getOnPauseBackground();
		super.onPause();
	}
}
