/*
 * Shows the user agreement by reading the text asset userProtocol.txt through FileUtils and
 * putting it into the one TextView of layout_userprotocol.
 */
package cn.com.prirotia.sq.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.galvevio.core.util.io.FileUtils;
import cn.com.prirotia.sq.R;

public class UserProtocolFragment extends BaseFragment{
	
	private TextView txtView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_userprotocol, container,false);
		initView(view);
		return view;
	}
	
	private void initView(View view){
		txtView = (TextView) view.findViewById(R.id.layout_userprotocol_txt);
		// Read again each time the view is created, on the calling thread.
		String data = FileUtils.getAssetFileContent(getActivity(), "userProtocol.txt");
		txtView.setText(data);
	}

}
