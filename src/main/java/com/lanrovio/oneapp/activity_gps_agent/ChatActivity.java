/*
 * Shows the chat for one request: it loads earlier messages from the server, sends typed messages
 * through an HTTP call and then announces them on a PubNub channel, and appends matching messages
 * that arrive on that channel. onCreate reads requestId and channel from the intent extras before
 * initPubNub and getChatList use them. The adapter is the one list every path appends to. Network
 * and PubNub callbacks arrive off the main thread, and each one posts back with runOnUiThread
 * before touching it. The PubNub listener is added in initPubNub and removed in onDestroy.
 */
package com.lanrovio.oneapp.activity_gps_agent;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.PNCallback;
import com.pubnub.api.models.consumer.PNPublishResult;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.lanrovio.oneapp.OneApp;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.adapter.ChatListViewAdapter;
import com.lanrovio.oneapp.listener.PubnubSubscribeCallback;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.ChatMessage;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.LogUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class ChatActivity extends DelegateActivity {
    /**
     * Static, so it reflects whichever instance last started or was destroyed; it becomes true in
     * onStart and false in onDestroy, and onStop leaves it unchanged.
     */
    static boolean isActive = false;
    /**
     * Read from the "requestId" extra and stays 0 when the extra is missing; it scopes both server
     * calls and the filter for incoming PubNub messages.
     */
    private int requestId;
    /**
     * PubNub channel name from the "channel" extra, used both for subscribing and for publishing;
     * it is null when the extra is missing.
     */
    private String channel;
    private ChatListViewAdapter chatListViewAdapter;
    private ListView chatListView;
    /**
     * Kept in a field so onDestroy can remove the exact listener that initPubNub added to the
     * shared OneApp.pubnub client.
     */
    private PubnubSubscribeCallback pubnubListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        // Extras are read before the calls below because initPubNub subscribes to channel and
        // getChatList loads by requestId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("requestId")) {
                requestId = bundle.getInt("requestId");
            }
            if (bundle.containsKey("channel")) {
                channel = bundle.getString("channel");
            }
        }

        ToolbarUtil.setupToolbar(findViewById(com.lanrovio.oneapp.R.id.toolbar), getString(R.string.title_chat), R.mipmap.icon_back,
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        onBackPressed();
                    }
                }, 0, null, null);

        // Order matters: the adapter must exist before getChatList or an incoming PubNub message
        // appends to it.
        initializeComponents();
        initPubNub();
        getChatList(requestId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;
        // The shared client outlives this screen, so without removing the listener it would keep
        // posting messages into this destroyed activity's adapter.
        OneApp.pubnub.removeListener(pubnubListener);
    }

    private void initializeComponents() {
        chatListView = (ListView) findViewById(R.id.listView_chat);
        // Stacking from the bottom keeps the newest messages, which are appended at the end, next
        // to the input field.
        chatListView.setStackFromBottom(true);
        chatListViewAdapter = new ChatListViewAdapter(this);
        chatListView.setAdapter(chatListViewAdapter);
        chatListViewAdapter.setOnItemClickListener(new ChatListViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ChatMessage chatMessage) {

            }
        });

        final EditText messageEditText = findViewById(R.id.editText_message);
        final TextView sendButton = findViewById(R.id.textView_send);

        // While the field has focus the list always scrolls to new items, so messages stay visible
        // above the keyboard; losing focus restores normal transcript behavior.
        messageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    chatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                } else {
                    chatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
                }
            }
        });

        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button is live only when there is text: full opacity with a listener,
                // otherwise half opacity and no listener. Text made only of spaces still counts as
                // non-empty here; the message is trimmed only when sent.
                if (editable.length() > 0) {
                    sendButton.setAlpha(1f);
                    sendButton.setClickable(true);
                    sendButton.setOnClickListener(new SingleClickListener() {
                        @Override
                        protected void onSingleClick(View view) {
                            ChatMessage chatMessage = new ChatMessage();
                            // Type 0 is the same value that sendMessage publishes as "MessageType"
                            // for this message.
                            chatMessage.setType(0);
                            chatMessage.setMessage(messageEditText.getText().toString().trim());

                            // The message is shown locally right away, before the server answers;
                            // if the send fails, handleFailedApiCall reports it but the entry
                            // stays in the list.
                            sendMessage(chatMessage);
                            messageEditText.setText("");

                            // Inserting at getCount() appends to the end of the adapter's list.
                            chatListViewAdapter.addChatMessage(chatListViewAdapter.getCount(), chatMessage);
                            chatListViewAdapter.notifyDataSetChanged();
                            chatListView.setSelection(chatListView.getChildCount());
                        }
                    });
                } else {
                    sendButton.setAlpha(0.5f);
                    sendButton.setClickable(false);
                    sendButton.setOnClickListener(null);
                }
            }
        });
    }

    /**
     * Fetches the stored messages for requestId asynchronously and appends them to the adapter;
     * failures and non-success responses are only logged or ignored, leaving the list unchanged.
     */
    public void getChatList(final int requestId) {
        Call call = APIsUtil.getInstance().newCall(APIsUtil.getChatList(this, requestId));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        error.printStackTrace();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is parsed on the OkHttp callback thread; only the view updates
                        // are posted to the UI thread.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Status 1 is the success marker both calls in this class check;
                                // the result is then parsed with Gson as a JSON array of
                                // ChatMessage.
                                if (apiResponse.getStatus() == 1) {
                                    Gson gson = new Gson();
                                    ChatMessage[] messageArray = gson.fromJson(apiResponse.getResult(), ChatMessage[].class);
                                    // Wrapped in an ArrayList because Arrays.asList returns a
                                    // fixed-size list backed by the array.
                                    ArrayList<ChatMessage> messageList = new ArrayList<>(Arrays.asList(messageArray));

                                    chatListViewAdapter.addChatMessageList(messageList);
                                    chatListViewAdapter.notifyDataSetChanged();
                                    chatListView.setSelection(chatListView.getChildCount());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                } else {
                    // Closing releases the unsuccessful response, whose body is never read.
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts the message to the server, and only when the server answers with status 1 publishes it
     * on the PubNub channel so the other side sees it; each failure path ends in
     * handleFailedApiCall with the chat title.
     */
    private void sendMessage(final ChatMessage chatMessage) {
        Call call = APIsUtil.getInstance().newCall(APIsUtil.postSendMessage(this, requestId, chatMessage));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        error.printStackTrace();
                        handleFailedApiCall(ChatActivity.this, getString(R.string.title_chat), error.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (apiResponse.getStatus() == 1) {
                                    // A LinkedHashMap keeps the keys in insertion order in the
                                    // published JSON. Values are strings; a reader using
                                    // JSONObject.getInt still reads "12" as 12, as the handler in
                                    // initPubNub does.
                                    LinkedHashMap<String, Object> publish = new LinkedHashMap<>();
                                    publish.put("MessageType", "0");
                                    publish.put("Action", "12");
                                    publish.put("RequestId", String.valueOf(requestId));
                                    publish.put("Message", chatMessage.getMessage());

                                    // The publish outcome only goes to standard output; a publish
                                    // failure is not shown to the user.
                                    OneApp.pubnub.publish().message(publish).channel(channel).async(new PNCallback<PNPublishResult>() {
                                        @Override
                                        public void onResponse(PNPublishResult result, PNStatus status) {
                                            // handle publish result, status always present, result if successful
                                            // status.isError to see if error happened
                                            if (!status.isError()) {
                                                System.out.println("pub timetoken: " + result.getTimetoken());
                                            }
                                            System.out.println("pub status code: " + status.getStatusCode());
                                        }
                                    });
                                } else {
                                    handleFailedApiCall(ChatActivity.this, getString(R.string.title_chat), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleFailedApiCall(ChatActivity.this, getString(R.string.title_chat), null);
                            }
                        });
                    }
                } else {
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handleFailedApiCall(ChatActivity.this, getString(R.string.title_chat), null);
                        }
                    });
                }
            }
        });
    }

    /**
     * Registers a listener on the shared PubNub client and subscribes to channel only if the
     * client is not already subscribed to it, so reopening the chat does not subscribe twice.
     */
    public void initPubNub() {
        pubnubListener = new PubnubSubscribeCallback() {
            @Override
            public void status(PubNub pubNub, PNStatus status) {
                LogUtil.i("### Status: ", status.toString());
            }

            @Override
            public void message(PubNub pubNub, final PNMessageResult messageResult) {
                LogUtil.i("### Message: ", messageResult.getMessage().toString());
                // PubNub delivers callbacks off the main thread, so parsing and adapter changes
                // are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A missing key or a non-numeric value throws, and the catch below
                            // then drops the message.
                            JSONObject jsonObject = new JSONObject(messageResult.getMessage().toString());
                            int messageType = jsonObject.getInt("MessageType");
                            if (messageType == ClientMapActivity.MESSAGE_FROM_AGENT) {
                                int action = jsonObject.getInt("Action");
                                int requestId = jsonObject.getInt("RequestId");
                                // A message is shown only when its MessageType equals
                                // ClientMapActivity.MESSAGE_FROM_AGENT, its Action is 12 and it
                                // belongs to this request. For example, RequestId "57" with Action
                                // "12" matches when requestId is 57, while the same message for
                                // request 58 is ignored.
                                if (ChatActivity.this.requestId == requestId && action == 12) {
                                    String message = jsonObject.getString("Message");

                                    ChatMessage chatMessage = new ChatMessage();
                                    // The stored type is the incoming MessageType, unlike the 0
                                    // set on messages typed here.
                                    chatMessage.setType(messageType);
                                    chatMessage.setMessage(message);

                                    chatListViewAdapter.addChatMessage(chatListViewAdapter.getCount(), chatMessage);
                                    chatListViewAdapter.notifyDataSetChanged();
                                    chatListView.setSelection(chatListView.getChildCount());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        OneApp.pubnub.addListener(pubnubListener);

        if (!OneApp.pubnub.getSubscribedChannels().contains(channel)) {
            OneApp.pubnub.subscribe().channels(Arrays.asList(channel)).execute();
        }
    }
}
