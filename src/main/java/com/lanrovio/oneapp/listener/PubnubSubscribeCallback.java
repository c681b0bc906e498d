/*
 * Every event type other than status and message arrives here and is dropped, so a listener built
 * on this class reacts only to connection status and published messages until it overrides one of
 * these handlers.
 */
package com.lanrovio.oneapp.listener;

import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult;
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult;
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;
import com.pubnub.api.models.consumer.pubsub.PNSignalResult;
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult;
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult;

/**
 * An extension of PubNub's SubscribeCallback with empty handlers for every event
 * except status and message, which subclasses still have to implement.
 */
public abstract class PubnubSubscribeCallback extends SubscribeCallback {

    /**
     * Each handler has an empty body, so overriding one of them in a subclass is all it takes to
     * start handling that event type. Any handler left alone keeps ignoring its events.
     */
    @Override
    public void presence(PubNub pubnub, PNPresenceEventResult presence) {

    }

    @Override
    public void signal(PubNub pubnub, PNSignalResult signal) {

    }

    @Override
    public void uuid(PubNub pubnub, PNUUIDMetadataResult uuid) {

    }

    @Override
    public void channel(PubNub pubnub, PNChannelMetadataResult channel) {

    }

    @Override
    public void membership(PubNub pubnub, PNMembershipResult membership) {

    }

    @Override
    public void messageAction(PubNub pubnub, PNMessageActionResult pnMessageActionResult) {

    }

    @Override
    public void file(PubNub pubnub, PNFileEventResult file) {

    }
}
