/*
 * Builds a tile grid by inflating module_shellr_home_itemview straight into this FrameLayout, then
 * keeping references to four row containers and ten image slots so callers can fill them without
 * repeated lookups. Every constructor ends in init, so the references are ready as soon as the
 * view exists. resizeViews gives all four rows one height derived from the screen width. The
 * setters only swap the stored references and leave the inflated layout alone, though resizeViews
 * then acts on whichever row is stored.
 */
package com.evdazo.f3.android.module.shellr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evdazo.f3.android.util.DensityUtil;
import com.evdazo.f3.ec690039.android.R;

public class HomeItemView extends FrameLayout{

	private View rootView;
	private LayoutInflater inflater;
	private LinearLayout head;
	private LinearLayout middle;
	private LinearLayout btm;

	private ImageView image_headone;
	private ImageView image_head_two;
	private ImageView image_middle_one;
	private ImageView image_middler_two;
	private ImageView image_middler_three;
	private ImageView image_bottom_one;
	private ImageView image_bottom_two;
	private ImageView image_bottom_three;
	private ImageView image_afterMiddler_one;
	private ImageView image_afterMiddler_two;

	public HomeItemView(Context context) {
		this(context,null);
	}

	public HomeItemView(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}

	/**
	 * Both shorter constructors chain here, so init runs once per instance.
	 */
	public HomeItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context){
		inflater = LayoutInflater.from(context);
		// With this as root and attaching, inflate returns this view, so rootView is the tile
		// itself.
		rootView = inflater.inflate(R.layout.module_shellr_home_itemview,this);
		//上
		image_headone= (ImageView) rootView.findViewById(R.id.img_headone);
		image_head_two= (ImageView) rootView.findViewById(R.id.img_headtwo);
		//中
		image_middle_one= (ImageView) rootView.findViewById(R.id.img_middleOne);
		image_middler_two= (ImageView) rootView.findViewById(R.id.img_middleTwo);
		image_middler_three= (ImageView) rootView.findViewById(R.id.img_middleThree);
		//中
		image_afterMiddler_one= (ImageView) rootView.findViewById(R.id.img_afterMiddler_one);
		image_afterMiddler_two= (ImageView) rootView.findViewById(R.id.img_afterMiddler_two);
		//下
		image_bottom_one= (ImageView) rootView.findViewById(R.id.img_bottom_one);
		image_bottom_two= (ImageView) rootView.findViewById(R.id.img_bottom_two);
		image_bottom_three= (ImageView) rootView.findViewById(R.id.img_bottom_three);
		//linearlayout
		head = (LinearLayout) rootView.findViewById(R.id.head);
		middle = (LinearLayout) rootView.findViewById(R.id.middle);
		afterMiddler = (LinearLayout) rootView.findViewById(R.id.afterMiddler);
		btm = (LinearLayout) rootView.findViewById(R.id.bottom);
	}

	public LinearLayout getBtm() {
		return btm;
	}

	public void setBtm(LinearLayout btm) {
		this.btm = btm;
	}

	/**
	 * Needs the rows to have layout params, which they receive from inflation inside their parent.
	 */
	public void resizeViews(Context mContext,float screenWidth) {
		ViewGroup.LayoutParams paramsHead = head.getLayoutParams();
		// Height is (screenWidth − 3 × dip2px(16)) × 7/22, truncated; e.g. with screenWidth 1080
		// and dip2px returning 48, (1080 − 144) × 7 / 22 = 297.8, so each row becomes 297 px tall.
		paramsHead.height = (int) ((screenWidth -  DensityUtil.dip2px(mContext, 16) * 3) * 7.0f / 22.0f);
		// Only the head row's width is forced to the screen width; the other rows keep their own
		// widths.
		paramsHead.width = (int) screenWidth;
		head.setLayoutParams(paramsHead);

		ViewGroup.LayoutParams paramsMiddle = middle.getLayoutParams();
		// The middle, afterMiddler and bottom rows reuse the head height so all four rows line up.
		paramsMiddle.height = paramsHead.height;
		middle.setLayoutParams(paramsMiddle);

		ViewGroup.LayoutParams paramsAfterMiddler = afterMiddler.getLayoutParams();
		paramsAfterMiddler.height = paramsHead.height;
		afterMiddler.setLayoutParams(paramsAfterMiddler);

		ViewGroup.LayoutParams paramsBottom = btm.getLayoutParams();
		paramsBottom.height = paramsHead.height;
		btm.setLayoutParams(paramsBottom);
	}


	public LayoutInflater getInflater() {
		return inflater;
	}

	public LinearLayout getMiddle() {
		return middle;
	}

	public void setMiddle(LinearLayout middle) {
		this.middle = middle;
	}

	public void setInflater(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	/**
	 * Same view as getImage_headone.
	 */
	public ImageView getImage_one() {
		return image_headone;
	}

	public LinearLayout getHead() {
		return head;
	}

	public void setHead(LinearLayout head) {
		this.head = head;
	}

	/**
	 * Overrides View.getRootView, so it returns this tile rather than the top of the view
	 * hierarchy.
	 */
	public View getRootView() {
		return rootView;
	}

	public void setRootView(View rootView) {
		this.rootView = rootView;
	}

	public ImageView getImage_headone() {
		return image_headone;
	}

	public void setImage_headone(ImageView image_headone) {
		this.image_headone = image_headone;
	}

	public ImageView getImage_head_two() {
		return image_head_two;
	}

	public void setImage_head_two(ImageView image_head_two) {
		this.image_head_two = image_head_two;
	}

	public ImageView getImage_middle_one() {
		return image_middle_one;
	}

	public void setImage_middle_one(ImageView image_middle_one) {
		this.image_middle_one = image_middle_one;
	}

	public ImageView getImage_middler_two() {
		return image_middler_two;
	}

	public void setImage_middler_two(ImageView image_middler_two) {
		this.image_middler_two = image_middler_two;
	}

	public ImageView getImage_middler_three() {
		return image_middler_three;
	}

	public void setImage_middler_three(ImageView image_middler_three) {
		this.image_middler_three = image_middler_three;
	}

	public ImageView getImage_afterMiddler_one() {
		return image_afterMiddler_one;
	}

	public void setImage_afterMiddler_one(ImageView image_afterMiddler_one) {
		this.image_afterMiddler_one = image_afterMiddler_one;
	}

	public ImageView getImage_afterMiddler_two() {
		return image_afterMiddler_two;
	}

	public void setImage_afterMiddler_two(ImageView image_afterMiddler_two) {
		this.image_afterMiddler_two = image_afterMiddler_two;
	}

	public ImageView getImage_bottom_one() {
		return image_bottom_one;
	}

	public void setImage_bottom_one(ImageView image_bottom_one) {
		this.image_bottom_one = image_bottom_one;
	}

	public ImageView getImage_bottom_two() {
		return image_bottom_two;
	}

	public void setImage_bottom_two(ImageView image_bottom_two) {
		this.image_bottom_two = image_bottom_two;
	}

	public ImageView getImage_bottom_three() {
		return image_bottom_three;
	}

	public void setImage_bottom_three(ImageView image_bottom_three) {
		this.image_bottom_three = image_bottom_three;
	}

	public LinearLayout getAfterMiddler() {
		return afterMiddler;
	}

	public void setAfterMiddler(LinearLayout afterMiddler) {
		this.afterMiddler = afterMiddler;
	}

	/**
	 * Assigned in init with the other rows although declared last.
	 */
	private LinearLayout afterMiddler;

}
