/*
 * Lets the user look up a place by keyword with the Google Places SDK and hand it back to the
 * caller as an activity result. Typing enables the search button, and pressing it sends an
 * autocomplete query limited to country code "my"; the predictions fill resultList and the list
 * view. Tapping a prediction fetches that place's ID, name and coordinates. The screen then
 * finishes with RESULT_OK and the PlaceSearch serialized by Gson under the "place" extra.
 * placesClient is created once in onCreate and serves both requests, and resultList is replaced on
 * each successful search.
 */
package com.lanrovio.oneapp.activity_gps_agent;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.adapter.CustomAdapter;
import com.lanrovio.oneapp.adapter.PlaceSearchListViewAdapter;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.PlaceSearch;
import com.lanrovio.oneapp.util.FormUtil;
import com.lanrovio.oneapp.util.LogUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchPlaceByKeywordActivity extends DelegateActivity{
    private EditText keywordEditText;
    private Button searchButton;
    private ListView resultsListView;
    /**
     * Created in onCreate and used by both autoPredictionRequest and getPlaceDetails.
     */
    private PlacesClient placesClient;
    /**
     * Null until the first successful search; setupResultListView reads it only from that success
     * path.
     */
    private List<PlaceSearch> resultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_place_by_keyword);

        // The SDK may already be initialized elsewhere in the process; Places.createClient below
        // needs it initialized first.
        if (!Places.isInitialized()) {
            Places.initialize(this, getString(R.string.google_api_key));
        }

        // Create a new Places client instance.
        placesClient = Places.createClient(this);

        ToolbarUtil.setupToolbar(findViewById(com.lanrovio.oneapp.R.id.toolbar),getString(R.string.title_set_current_location),R.mipmap.icon_back, new SingleClickListener(){
            @Override
            protected void onSingleClick(View v) {
                onBackPressed();
            }
        },0,null,null);
        initializeComponents();
    }

    private void initializeComponents() {
        keywordEditText = findViewById(R.id.editText_keywords);
        searchButton = findViewById(R.id.button_search);
        resultsListView = findViewById(R.id.listView_result);

        // Only afterTextChanged acts: it sets the button's state from whether the field is empty
        // after each edit.
        keywordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // A fresh listener is attached on every edit while text is present; the query
                    // is read at click time, so it always uses the field's current text.
                    FormUtil.enableButton(searchButton, new SingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            autoPredictionRequest();
                        }
                    });
                } else {
                    FormUtil.disableButton(searchButton);
                }
            }
        });
    }

    /**
     * The progress dialog shown here is dismissed in the success listener and in the ApiException
     * branch of the failure listener.
     */
    private void autoPredictionRequest() {

        showProgressDialog(this);

        // Create a new token for the autocomplete session.
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        // Use the builder to create a FindAutocompletePredictionsRequest.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountry("my")
                .setSessionToken(token)
                .setQuery(keywordEditText.getText().toString())
                .build();

        // Each click builds a new session token, so every search is its own autocomplete session.
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener(new OnSuccessListener<FindAutocompletePredictionsResponse>() {
                @Override
                public void onSuccess(FindAutocompletePredictionsResponse response) {
                    dismissProgressDialog();

                    // The list is rebuilt from scratch on each search. Each prediction supplies
                    // only the place ID and the plain full text (null means no styling span); name
                    // and coordinates stay unset until getPlaceDetails fills them.
                    resultList = new ArrayList<>();
                    for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                        PlaceSearch placeSearch = new PlaceSearch();
                        placeSearch.setPlaceId(prediction.getPlaceId());
                        placeSearch.setPlaceAddress(prediction.getFullText(null).toString());

                        resultList.add(placeSearch);
                    }

                    setupResultListView();
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    // For ApiException failures the dialog is dismissed and the message is logged
                    // under "### FindAutoFail".
                    if (exception instanceof ApiException) {
                        dismissProgressDialog();
                        ApiException apiException = (ApiException) exception;
                        LogUtil.e("### FindAutoFail", apiException.getMessage());
                    }
                }
            });
    }

    private void setupResultListView()
    {
        // An adapter is built and attached only when at least one prediction came back.
        if(resultList.size()>0)
        {
            PlaceSearchListViewAdapter adapter = new PlaceSearchListViewAdapter(this);
            resultsListView.setAdapter(adapter);
            adapter.addList(resultList);
            adapter.setOnItemClickListener(new CustomAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object item) {
                    // The cast holds because the adapter was filled from resultList, which holds
                    // only PlaceSearch items.
                    PlaceSearch placeSearch = (PlaceSearch)item;
                    getPlaceDetails(placeSearch);
                }
            });
        }
    }

    /**
     * Completes a tapped prediction with its name and coordinates and returns it to the caller.
     */
    private void getPlaceDetails(final PlaceSearch placeSearch)
    {
        // Specify the fields to return.
        final List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

        // Construct a request object, passing the place ID and fields array.
        FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeSearch.getPlaceId(), placeFields);

        placesClient.fetchPlace(request)
                .addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
                                          @Override
                                          public void onSuccess(FetchPlaceResponse response) {
                                              Place place = response.getPlace();

                                              placeSearch.setPlaceName(place.getName());
                                              // When the place has no LatLng, latitude and
                                              // longitude keep whatever values PlaceSearch starts
                                              // with.
                                              if(place.getLatLng()!=null)
                                              {
                                                  placeSearch.setLatitude(place.getLatLng().latitude);
                                                  placeSearch.setLongitude(place.getLatLng().longitude);
                                              }

                                              // The caller reads the "place" extra as JSON;
                                              // setResult must come before finish for the result
                                              // to be delivered.
                                              Intent intent = new Intent();
                                              intent.putExtra("place",new Gson().toJson(placeSearch));
                                              setResult(RESULT_OK,intent);
                                              finish();
                                          }
                                      }
                ).addOnFailureListener(new OnFailureListener() {
                                           @Override
                                           public void onFailure(Exception exception) {
                                               // A failed fetch is only logged, so the screen stays
                                               // open and another row can be tapped.
                                               if (exception instanceof ApiException) {
                                                   final ApiException apiException = (ApiException) exception;
                                                   LogUtil.e("### FetchPlaceFail", exception.getMessage());
                                               }
                                           }
                                       }
        );
    }

}
