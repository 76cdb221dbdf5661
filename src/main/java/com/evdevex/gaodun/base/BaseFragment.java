/*
 * Base fragment that adds UI helpers on top of HttpFragment's request callbacks. onCreate stores
 * the host as a BaseActivity and creates the preference helper, so anything that uses activity or
 * dataprence must run after onCreate. Child fragments are registered with addFragment and then
 * switched by index with showFragment inside the container whose id is fragmentId. The title-bar
 * methods look up shared views and set how they show. The image helpers read, write, downsample
 * and recompress pictures, and showLeaveDatePicker writes the chosen date into a TextView.
 */
package com.evdevex.gaodun.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.tools.DataSharedPreference;
import com.evdevex.gaodun.tools.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class BaseFragment <T> extends HttpFragment{
	
	/**	标题栏 左右按钮*/
	public LinearLayout add;
	public LinearLayout back;
	public ImageView app_title_iv_right;
	public ImageView iv_right;
	public TextView tv_left;
	public TextView tv_right;
	public ImageView iv_left;
	public TextView tv;
	/**	宿主 BaseActivity */
	protected BaseActivity activity;
	public DataSharedPreference dataprence;
	protected List<T> baseList = new ArrayList<T>();
	protected int fragmentId = 0;				//承载子fragment的容器id
	// Index of the child shown last, used by showFragment to skip reselection; it starts at 1, not
	// 0.
	private int cuurent=1;						//当前fragmnet显示的下标
	private Toast toast = null;				//提示信息
	// Parameter map that subclasses can fill and pass to httpRequest.
	protected HashMap<String, String> baseMap = new HashMap<String, String>();//基类http 请求map
	// Year and zero-based month from the first confirmed date-picker choice; -1 until then.
	int product_year=-1;
	int product_month=-1;
	//跳转activity
	protected void startact(Class<? extends BaseActivity> clazz) {
		activity.startact(clazz);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	protected void log(String tag, String msg) {
		Log.i(tag, msg);
	}

	protected void log(String msg) {
		log("info", msg);
	}

	/**	附加fragment类型 到集合中*/
	private List<BaseFragment> list_fgment;
	
	// list_fgment is created lazily here, so showFragment can only be called after at least one
	// addFragment. The index passed to showFragment is the order in which fragments were added.
	protected void addFragment(BaseFragment<?> fragment){
		if(list_fgment==null)list_fgment = new ArrayList<BaseFragment>();
		list_fgment.add(fragment);
	}
	
	/**	显示fragment */
	protected void showFragment(int index){
		// fragmentId must be set to a container id before switching. While it is 0 the call only
		// logs and returns.
		if (fragmentId == 0) {
			log("======ParentFragment 的资源id  is  null=============");
			return;
		}
		
		// The reselection check is skipped while cuurent equals 1, which is also its starting
		// value. With cuurent 2 and index 2 the method returns without any transaction.
		if(cuurent!=1){
			if(getCurrentFrl()==list_fgment.get(index))return;
		}
		FragmentManager manage = getActivity().getSupportFragmentManager();
		FragmentTransaction transaction = manage.beginTransaction();
		BaseFragment frl = list_fgment.get(index);
		// A child that is already added has onResume called directly instead of being added to the
		// container again.
		if (frl. isAdded()){
			frl.onResume();
		}else{
			transaction. add(fragmentId, frl);
		}
		// Each child gets its own transaction that shows the chosen index and hides every other
		// one. These commit before the add transaction below.
		for (int i = 0; i < list_fgment. size(); i++) {
			Fragment fragment= list_fgment.get(i);
			FragmentTransaction ft= getActivity().getSupportFragmentManager().beginTransaction();
			if (index == i)
				ft .show(fragment);
			else
				ft. hide(fragment);
			ft.commit();
		}
		transaction. commit();    
		cuurent=index;
	}
	
	/**	获取当前fragment*/
	private BaseFragment getCurrentFrl(){
		return list_fgment.get(cuurent);
	}
   
	/**初始化标题栏   传值0隐藏，1显示，其他值作为图片资源 */
	public void initTitleIcon(View view,String title_name, int imgLiftId,int right_icon, int right_icon2){
		tv = (TextView) view.findViewById(R.id.app_title);
		iv_right = (ImageView) view.findViewById(R.id.app_title_iv_right);
		ImageView iv_right2 = (ImageView) view.findViewById(R.id.app_title_iv_right2);
		iv_left = (ImageView) view.findViewById(R.id.app_title_iv_left);
		back = (LinearLayout) view.findViewById(R.id.app_back_click);
		add = (LinearLayout) view.findViewById(R.id.app_add_click);
		tv_left = (TextView) view.findViewById(R.id.app_title_tv_left);
		tv_left.setVisibility(View.GONE);
		// Only the exact empty string hides the title. Any other value is set as the text.
		if("".equals(title_name)){
			tv.setVisibility(View.GONE);
		}else{
			tv.setText(title_name);
		}
		switch (imgLiftId) {
		case 0:
			iv_left.setVisibility(View.GONE);
			break;
		case 1:
			iv_left.setVisibility(View.VISIBLE);
			back.setVisibility(View.VISIBLE);
			iv_right2.setVisibility(View.VISIBLE);
			break;
		default:			//图片
			iv_left.setVisibility(View.VISIBLE);
			iv_left.setImageResource(imgLiftId);
			back.setVisibility(View.VISIBLE);
			iv_right2.setVisibility(View.VISIBLE);
			break;
		}
		
		switch (right_icon) {
		case 0:
			iv_right.setVisibility(View.GONE);
			break;
		case 1:
			iv_right.setVisibility(View.VISIBLE);
			add.setVisibility(View.VISIBLE);
			break;
		default:			//图片
			add.setVisibility(View.VISIBLE);
			iv_right.setVisibility(View.VISIBLE);
			iv_right.setImageResource(right_icon);
			break;
		}
		
		switch (right_icon2) {
		case 0:
			iv_right2.setVisibility(View.GONE);
			break;
		case 1:
			iv_right2.setVisibility(View.VISIBLE);
			add.setVisibility(View.VISIBLE);
			break;
		default:			//图片
			add.setVisibility(View.VISIBLE);
			iv_right2.setVisibility(View.VISIBLE);
			iv_right2.setImageResource(right_icon2);
			break;
		}
	}
	
	// Uses back and add, which are assigned only in initTitleIcon, so initTitleIcon must be called
	// first. Blank left text becomes INVISIBLE and keeps its space, while blank right text becomes
	// GONE.
	public void initTitleText(View view,String left_text,String right_text) {
		tv_left=(TextView) view.findViewById(R.id.app_title_tv_left);
		tv_right=(TextView) view.findViewById(R.id.app_title_tv_right);
		if(!StringUtil.isBlank(left_text)){
			tv_left.setText(left_text);
			tv_left.setVisibility(View.VISIBLE);
			back.setVisibility(View.VISIBLE);
		}else{
			tv_left.setVisibility(View.INVISIBLE);
		}		
		
		if(!StringUtil.isBlank(right_text)){
			tv_right.setText(right_text);
			tv_right.setVisibility(View.VISIBLE);
			add.setVisibility(View.VISIBLE);
		}else{
			tv_right.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity= (BaseActivity)getActivity();
		dataprence= new DataSharedPreference(getActivity());
	}
	// The buffer is sized from available() and filled with a single read. If opening or reading
	// throws, the exception is only printed and null is returned.
	public byte[] SetImageToByteArray(String  fileName) {
			byte[] image =null;
			try{
			   FileInputStream fs = new FileInputStream(fileName); 
			   int streamLength = fs.available(); 
			   image =new byte[streamLength];
			   fs.read(image, 0, streamLength); 
			   fs.close(); 
			}catch (Exception e){
				e.printStackTrace();
			}
			   return image; 
	}
	 /**输入byte返回文件*/
    public static File saveFile(byte[] data) throws Exception {
    	File file=null;
    	if(data!=null){
	    	String filepath = Environment.getExternalStorageDirectory()+"/imagesss.jpg"; 
	        file = new File(filepath); 
	
	        if (file.exists()) { 
	        	file.delete(); 
	        }     
	        FileOutputStream fos = new FileOutputStream(file); 
	        fos.write(data, 0, data.length); 
	        fos.flush(); 
	        fos.close(); 
    	}
        return file;
    }
    
    /**获取缩略图*/
    @SuppressWarnings("deprecation")
	public Bitmap getimage(String srcPath) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first pass reads only the dimensions into opts, so it allocates no pixels.
		opts.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
		opts.inJustDecodeBounds = false;
		int w = opts.outWidth;
		int h = opts.outHeight;   
		int be = 1;// be=1表示不缩放
		// The integer sample factor is chosen from the larger side. 3200x2400 gives be = 4, which
		// decodes near 800x600. When width equals height neither branch runs, so be stays 1.
		if (w>h && w > 800) {// 如果宽度大的话根据宽度固定大小缩放
			be = w / 800;
		} else if (w<h && h > 600) {// 如果高度高的话根据高度固定大小缩放
			be = h / 600;
		}
		if (be <= 0)
		be = 1;
		opts.inSampleSize = be;
		// 重新读入图片，注意这次要把options.inJustDecodeBounds 设为 false哦
		bitmap = BitmapFactory.decodeFile(srcPath, opts);
		int width=bitmap.getWidth();
		int height=bitmap.getHeight();
		Bitmap bitmap2;
		// The sampling step is integer and coarse, so this matrix step scales to the exact bound.
		// For example, 2000x2000 is decoded at full size, the height branch gives scale 0.3, and
		// the result is 600x600.
		if(width > 800 || height > 600){
			int newWidth = 800;
			int newHeight = 600;
			float scale = 0;
			
			if (width > height && width > newWidth) {// 如果宽度大的话根据宽度固定大小缩放
				scale=newWidth/(float)width;		//最终宽度除以宽度
			} else if (height > newHeight) {// 否则根据高度固定大小缩放
				scale=newHeight/(float)height;
			}
			
			// create matrix for reshaping
			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
			bitmap2=compressImage(bitmap);
		}else{
			bitmap2= compressImage(bitmap);
		}
		return bitmap2;
	}
    
    public Bitmap compressImage(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
		// The first pass of the loop recompresses at 100 again before lowering quality in steps of
		// 5. It stops once the JPEG size, in whole kilobytes, is 100 or less.
		int options = 100;
		while ( baos.toByteArray().length / 1024>100) {	// 循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			options -= 5;// 每次都减少5
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		return BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
	}
    
    /**弹出信息*/
    public void toast(String text) {
    	if (text == null || text.equals(""))return;
		// One Toast is reused, so quick calls replace the text instead of queuing. Null or empty
		// text is ignored.
		if (null == toast) {
			toast = Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		toast.show();
	}
    
    protected void intentAct(Class<?> clas) {
		Intent intent = new Intent(getActivity(), clas);
		startActivity(intent);
	}
    
    public void showLeaveDatePicker(final TextView textView,final DatePicker datePicker,String maxTime,String minTime,final int year,final int month,final int day ){
    	
    	
    	// Limits use the yyyy-MM-dd format. Both parses share one try, so a bad minTime also
    	// leaves maxTime unapplied.
    	SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd");
    	try {
    		if(!TextUtils.isEmpty(minTime))datePicker.setMinDate(myFmt2.parse(minTime).getTime());
    		if(!TextUtils.isEmpty(maxTime))datePicker.setMaxDate(myFmt2.parse(maxTime).getTime());
    	} catch (ParseException e) {
    		e.printStackTrace();
    	}
    	
    	
    	datePicker.init(year,month, day, new DatePicker.OnDateChangedListener() {
			
			@Override
			public void onDateChanged(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
			}
		});

    	// This relies on the picker's child view hierarchy. The second child of the outer layout
    	// is hidden, and columns 0, 1 and 2 of the inner layout are hidden when year, month or day
    	// is -1.
    	LinearLayout ll=(LinearLayout) datePicker.getChildAt(0);
    	LinearLayout np=(LinearLayout) ll.getChildAt(0);
    	ll.getChildAt(1).setVisibility(View.GONE);
    	
    	if(year==-1)
    		np.getChildAt(0).setVisibility(View.GONE);
    	if(month==-1)
    		np.getChildAt(1).setVisibility(View.GONE);
    	if(day==-1)
    		np.getChildAt(2).setVisibility(View.GONE);
    	

    	
		AlertDialog.Builder alert=new AlertDialog.Builder(getActivity());
		alert.setTitle("请选择日期");
		alert.setView(datePicker);
		alert.setPositiveButton("确定",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The text depends on which arguments are -1. With month and day both -1 it is the
				// year alone. With only day -1 it is year-month, for example "2020-3". With
				// neither -1 it is month-day, such as "3-5" for month index 2 and day 5. With only
				// month -1 the text is left unchanged. Months are shown 1-based.
				if(month==-1 && day==-1){
					textView.setText(new StringBuilder(String.valueOf(datePicker.getYear())).toString());
				}
				if(day==-1 && month!=-1){
					textView.setText(new StringBuilder(String.valueOf(datePicker.getYear())).append("-").append(datePicker.getMonth()+1).toString());
				}
				if(day!=-1 && month!=-1){
					textView.setText( new StringBuilder(String.valueOf(datePicker.getMonth()+1)).append("-").append(datePicker.getDayOfMonth()).toString());
				}if(product_year==-1){
					product_year=datePicker.getYear();
					product_month=datePicker.getMonth();
				}
				
			}
		});
		alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alert.show();
    }
}
