/*
 * Binds a list of RSS items to rows built from the item_list_blog layout. getView inflates a row
 * only when no recycled view is offered, caches its three TextViews in a ViewHolder stored as the
 * row's tag, and then fills in the title, the description rendered from HTML, and the publication
 * date. getCount and getItem read the list passed to the constructor directly.
 */
package com.zentano.agrs.pocketrh.android.adapter;

import android.content.Context;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zentano.agrs.pocketrh.android.R;

import java.util.List;

import org.mcsoxford.rss.RSSItem;

public class BlogGridAdapter extends ArrayAdapter<RSSItem> {
	private Context context;
	private List<RSSItem> feed;
	/**
	 * Holds the item bound by the latest getView call and is overwritten on every call.
	 */
	private RSSItem item;
	
	public BlogGridAdapter(Context context, int textViewResourceId, List<RSSItem> objects) {
		super(context, textViewResourceId, objects);
		this.feed = objects;
		this.context = context;
	}
	
	private class ViewHolder {
    public TextView titleTV;
    public TextView dateTV;
    public TextView descTV;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		
		item = this.getItem(position);
		
		// A null convertView means a new row is inflated and its holder attached; a recycled row
		// already carries its holder as its tag.
		if(convertView == null){
			viewHolder = new ViewHolder();
			
			LayoutInflater mInflater = LayoutInflater.from(this.context);
			convertView = mInflater.inflate(R.layout.item_list_blog, null);
			
			viewHolder.titleTV = (TextView)convertView.findViewById(R.id.blog_item_title);
			viewHolder.descTV = (TextView)convertView.findViewById(R.id.blog_item_desc);
			viewHolder.dateTV = (TextView)convertView.findViewById(R.id.blog_item_date);			
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		viewHolder.titleTV.setText(item.getTitle());
		viewHolder.descTV.setText(Html.fromHtml(item.getDescription()));
		// The pattern gives day-month-year with dashes, so a date of 5 March 2013 shows as
		// 05-03-2013.
		viewHolder.dateTV.setText(DateFormat.format("dd-MM-yyyy", item.getPubDate()));
		
		return convertView;
	}
	
	public int getCount() {
		return this.feed.size();
	}

	public RSSItem getItem(int position) {
		return this.feed.get(position);
	}
}
