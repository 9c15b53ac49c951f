/*
 * Shows a grid of extra services taken from RobotConfigManager. Each entry gets the same
 * integration icon and its name in a cell, and its URL goes into a list kept in the same order as
 * the grid. A Job listener is added to the job executor on create and removed on destroy, and cell
 * clicks go to an ItemOpenListener built with this activity.
 */
package com.belreno.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.belreno.mobile.R;
import com.belreno.model.ServiceEntry;
import com.belreno.service.Job;
import com.belreno.service.ServiceManager;
import com.belreno.utils.AppUtils;
import com.belreno.utils.RobotConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppActivity extends BaseActivity
{
    List<ServiceEntry> serviceEntries = null;
    private List<Integer> iconIds = new ArrayList<Integer>();
    List<String> urls = new ArrayList<String>();
    private List<String> names = new ArrayList<String>();
    private GridView gridView = null;
	Logger logger = LoggerFactory.getLogger("ACTIV");
    /**
     * Created with this activity at construction, so onCreate registers the same instance that
     * onDestroy later removes.
     */
    private Job robotsJob = new RobotsRequestListener(this);
    SimpleAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_view);
        gridView = (GridView) findViewById(R.id.gridView1);
        AppUtils.setActionBarTitle(getSupportActionBar(), R.string.str_setting_app);
        
        ServiceManager.getInstance().getJobExecutor().addListener(robotsJob);
        setupGrid();
    }
    
    /**
     * Only appends to iconIds, urls and names, so it relies on them starting empty, as they do
     * after construction; an empty service list gives an empty grid.
     */
    private void setupGrid()
    {
    	serviceEntries = RobotConfigManager.getInstance().getMoreRobots();
        for(ServiceEntry service : serviceEntries)
        {
        	iconIds.add(R.drawable.integration_ico);
        	urls.add(service.getUrl());
        	names.add(service.getName());
        }
        
        List<Map<String, Object>> item = new ArrayList<Map<String, Object>>();
        		// len comes from serviceEntries, which matches the three lists' length because
        		// each entry added exactly one element to each list.
        		int len = serviceEntries.size();
        for (int i = 0; i < len; i++) {
            Map<String, Object> array = new HashMap<String, Object>();
            array.put("image", Integer.valueOf(iconIds.get(i)));
            array.put("name", names.get(i));
            item.add(array);
        }

         // The keys "image" and "name" map in order onto item_imageView and item_textView in the
         // app_item layout.
         adapter = new SimpleAdapter(AppActivity.this,
                item,
                R.layout.app_item,
                new String[]
                {
                "image", "name"
                },
                new int[]
                {
                R.id.item_imageView, R.id.item_textView
                });
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ItemOpenListener(this));      
    }
    
    @Override
    protected void onDestroy()
    {
        ServiceManager.getInstance().getJobExecutor().removeListener(robotsJob);
        super.onDestroy();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
            	finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
