// Stand-in for Google Play services' GoogleApiClient (Play services is not available here): a
// client that always connects. connect() posts onConnected(null) to the main thread; disconnect()
// cancels that post if it has not run yet.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    private final Context context;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliverConnected = this::deliverConnected;
    private boolean connected;

    private GoogleApiClient(Context context, List<ConnectionCallbacks> connectionCallbacks) {
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
    }

    /** Posts onConnected(null) to every ConnectionCallbacks on the main thread. */
    public void connect() {
        handler.removeCallbacks(deliverConnected);
        handler.post(deliverConnected);
    }

    /** Cancels a connect that has not been reported yet and marks the client disconnected. */
    public void disconnect() {
        handler.removeCallbacks(deliverConnected);
        connected = false;
    }

    /** True between the delivered onConnected and disconnect(). */
    public boolean isConnected() {
        return connected;
    }

    /** The context the client was built with. */
    public Context getContext() {
        return context;
    }

    private void deliverConnected() {
        connected = true;
        for (ConnectionCallbacks callbacks : new ArrayList<>(connectionCallbacks)) {
            callbacks.onConnected(null);
        }
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        /** Accepted but never called: the stand-in client always connects. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        /** Accepted; every API is always available to the stand-in client. */
        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, connectionCallbacks);
        }
    }
}
