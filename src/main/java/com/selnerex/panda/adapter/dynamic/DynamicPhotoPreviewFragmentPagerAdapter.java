/*
 * Builds one preview fragment for each image path up front and serves them by index, passing every
 * fragment its path and the same size value.
 */
package com.selnerex.panda.adapter.dynamic;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selnerex.panda.ui.dynamic.fragment.DynamicPhotoPreviewFragment;

import java.util.ArrayList;

public class DynamicPhotoPreviewFragmentPagerAdapter extends FragmentStatePagerAdapter {

	private ArrayList<DynamicPhotoPreviewFragment> fragments;
	private ArrayList<String> mList;

	/**
	 * The constructor reads the list directly, so a null list throws here even though getCount
	 * allows null.
	 */
	public DynamicPhotoPreviewFragmentPagerAdapter(@NonNull FragmentManager fm, ArrayList<String> list, int size) {
		super(fm);
		this.mList = list;
		if (fragments == null) {
			fragments = new ArrayList<>();
		}
		for (int i = 0; i < list.size(); i++) {
			fragments.add(DynamicPhotoPreviewFragment.newInstance(list.get(i), size));
		}
	}

	@Override
	public int getCount() {
		// The count matches the fragment list because both come from the same list.
		return mList != null ? mList.size() : 0;
	}

	@NonNull
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
}
