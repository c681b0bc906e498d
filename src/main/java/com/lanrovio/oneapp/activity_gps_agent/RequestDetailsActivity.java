/*
 * Shows one service request's details as a list of label and value rows. onCreate reads the
 * request as a Gson JSON string and a history type int from the launching intent's extras, then
 * titles the toolbar with the request id. initializeComponents builds Settings rows and hands them
 * to RequestDetailsListViewAdapter. The location row uses getAddressFromLocation, which
 * reverse-geocodes the coordinates with Geocoder while the row is being built and falls back to an
 * "unknown location" string. Completed-history requests get extra agent, comments and rating rows.
 */
package com.lanrovio.oneapp.activity_gps_agent;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.adapter.RequestDetailsListViewAdapter;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.Request;
import com.lanrovio.oneapp.model.Settings;
import com.lanrovio.oneapp.util.DateTimeUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RequestDetailsActivity extends DelegateActivity{
    /**
     * Stays null when the "request" extra is absent; the toolbar title and initializeComponents
     * both check for that.
     */
    private Request request;
    /**
     * Stays 0 when the "type" extra is absent, and is only compared against
     * ClientHistoryActivity.HISTORY_TYPE_COMPLETED.
     */
    private int type;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_details);

        final Bundle extras = getIntent().getExtras();
        if(extras!=null)
        {
            if(extras.containsKey("request"))
            {
                String jsonString = extras.getString("request");
                request = new Gson().fromJson(jsonString,Request.class);
            }
            if(extras.containsKey("type"))
            {
                type = extras.getInt("type");
            }
        }

        // Locale.ENGLISH keeps the digits ASCII, so id 42 gives the title "Request #42"; with no
        // request the title is empty, and the back icon calls onBackPressed.
        ToolbarUtil.setupToolbar(findViewById(com.lanrovio.oneapp.R.id.toolbar), request != null ? String.format(Locale.ENGLISH,"Request #%d",request.getId()) : "", R.mipmap.icon_back, new SingleClickListener(){
            @Override
            protected void onSingleClick(View v) {
                onBackPressed();
            }
        },0,null,null);
        initializeComponents();
    }

    private void initializeComponents() {
        ListView listView = findViewById(R.id.listView_request_details);
        if (request != null) {
            List<Settings> list = new ArrayList<>();
            // Across the rows the last Settings argument runs 0 to 4, and the sixth is 1 only on a
            // rating row for a request in state 4.
            list.add(new Settings(0,getString(R.string.request_details_service),request.getClientRequestedServiceListStr(),false,null,0,0));
            list.add(new Settings(0,getString(R.string.request_details_date),DateTimeUtil.getDisplayDateTimeFormatDash(this,request.getCreatedAt()),false,null,0,1));
            // Five decimals in English locale, so 3.139, 101.6869 becomes "[3.13900, 101.68690]"
            // with the geocoded address on the next line.
            list.add(new Settings(0,getString(R.string.request_details_location),String.format(Locale.ENGLISH,"[%.5f, %.5f]\n%s",request.getLatitude(),request.getLongitude(),getAddressFromLocation(request.getLatitude(),request.getLongitude())),false,null,0,1));

            // Other history types show only the service, date and location rows.
            if(type == ClientHistoryActivity.HISTORY_TYPE_COMPLETED)
            {
                list.add(new Settings(0,getString(R.string.request_details_agent),request.getAgentName(),false,null,0,2));
                // Only requests in state 4 show their own comments and rating; in every other
                // state both rows show "-".
                if(request.getRequestState()==4)
                {
                    list.add(new Settings(0, getString(R.string.request_details_comments), request.getComments(),false,null,0,3));
                    list.add(new Settings(0, getString(R.string.request_details_rating), request.getRating(),false,null,1,4));
                }
                else
                {
                    list.add(new Settings(0, getString(R.string.request_details_comments), "-",false,null,0,3));
                    list.add(new Settings(0, getString(R.string.request_details_rating), "-",false,null,0,4));
                }
            }

            // The adapter is attached first and then filled through addList.
            RequestDetailsListViewAdapter adapter = new RequestDetailsListViewAdapter(this);
            listView.setAdapter(adapter);
            adapter.addList(list);
        }
    }

    /**
     * Asks Geocoder for at most one result for the given coordinates.
     */
    private String getAddressFromLocation(double lat, double lng)
    {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.ENGLISH);
            List<Address> addresses = null;
            addresses = geocoder.getFromLocation(lat, lng, 1);
            if(addresses != null && addresses.size() > 0)
            {
                Address address = addresses.get(0);
                StringBuilder fullAddress = new StringBuilder();
                if(address.getMaxAddressLineIndex()>0)
                {
                    // getMaxAddressLineIndex() is the index of the last line, so include it
                    for(int i=0; i <= address.getMaxAddressLineIndex(); i++)
                    {
                        fullAddress.append(address.getAddressLine(i))
                                .append(" ");
                    }
                }
                else
                {
                    fullAddress.append(address.getAddressLine(0));
                }
                return fullAddress.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return getString(R.string.unknown_location);
    }
}
