/*
 * An Android service that keeps an XMPP connection (Smack) to the IM server and turns incoming
 * JSON messages into alerts for FcmMessagingService.onNewAlert. onCreate builds the connection
 * from the "aafespos" preferences and adds a listener that logs in after each connect; after 5
 * seconds it adds the message listener. createConfig does not connect: the first connect happens
 * when the reconnect thread started by onStartCommand first pings the server, finds no connection
 * and calls IMConnect. The connection and pm fields are set only by createConfig and used by every
 * other method, so if createConfig throws they stay null and no connection is made.
 */
package com.taldedex.pos.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.taldedex.pos.helper.LogsHelper;

import java.io.IOException;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.PresenceBuilder;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.ping.PingFailedListener;
import org.jivesoftware.smackx.ping.PingManager;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.jid.Jid;
import org.jxmpp.stringprep.XmppStringprepException;

public class IMService extends Service {

    /**
     * Reloaded from preferences on each login attempt.
     */
    String username;
    String password;
    XMPPTCPConnectionConfiguration.Builder configBuilder;
    AbstractXMPPConnection connection;
    /**
     * The one reconnect thread; startReconnect checks it so that repeated start commands do not
     * start a second loop.
     */
    Thread conT;
    PingManager pm;
    String deviceId;

    /**
     * Reads IMResource and IMHost, which ConfigFetcher writes; when a key is missing the host or
     * resource is "". The port is fixed at 5222 and TLS is required, so the connection fails if
     * TLS cannot be negotiated.
     */
    public void createConfig() throws XmppStringprepException {

        Log.d("msg", "####creating config");
        SharedPreferences pref = getApplicationContext().getSharedPreferences("aafespos", 0);

        String Resource = pref.getString("IMResource", "");
        String ServiceName = pref.getString("IMServiceName", "");
        String Host = pref.getString("IMHost", "");

        SASLAuthentication.getRegisterdSASLMechanisms();


        SmackConfiguration.DEBUG = true; // The SmackConfiguration class holds global settings.

        configBuilder = XMPPTCPConnectionConfiguration.builder();
        configBuilder.setResource(Resource);
        configBuilder.setConnectTimeout(10000);
        configBuilder.setHost(Host);
        configBuilder.setPort(5222);

        configBuilder.setSendPresence(true);
        configBuilder.setXmppDomain("im2.vendor.example");

        Log.d("msg", "####creating config2");
        configBuilder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
        connection = new XMPPTCPConnection(configBuilder.build());
        // The PingManager is bound to this connection and is also used by the reconnect thread.
        pm = PingManager.getInstanceFor(connection);
        Log.d("msg", "####creating config 3 ");
        // When a ping fails, the listener logs it and forces a disconnect and reconnect.
        pm.registerPingFailedListener(new PingFailedListener() {
            @Override
            public void pingFailed() {
                OrderUtil.logToServer("ping failed" + connection.isConnected(), getApplicationContext());
                IMConnect();
            }
        });
        OrderUtil.logToServer("CreateConfig-connection created" + connection.isConnected(), getApplicationContext());
        Log.d("msg", "####creating config 4 completed");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws, so the service works only when started, not bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {

        Log.d("msg", "####onCreate");
        try {
            OrderUtil.logToServer("On-create", getApplicationContext());
            super.onCreate();

            try {
                // Errors are swallowed; connection then stays null and the next line throws into
                // the outer catch, so startChat is never scheduled.
                createConfig();
            } catch (Exception e) {
            }

            // The listener is added before any connect so that the first connected() callback can
            // log in.
            startConListen();
            // The Handler is created on the main thread, where onCreate runs, and adds the message
            // listener 5 seconds later.
            new Handler().postDelayed(this::startChat, 5000);
            Log.d("msg", "####onCreate end");
        } catch (Exception e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d("msg", "####onStartCommand  ");
        OrderUtil.logToServer("On-startCommand", getApplicationContext());
        try {
            // Safe to run on every start: a live reconnect thread is left as it is.
            startReconnect();
            Log.d("msg", "####onStartCommand end");
        } catch (Exception e) {

        }
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again and restarts the reconnect loop.
        return START_STICKY;
    }

    private void startChat() {
        OrderUtil.logToServer("startChat", getApplicationContext());
        // The listener is called asynchronously, off the main thread, and the filter passes only
        // Message stanzas.
        connection.addAsyncStanzaListener(new StanzaListener() {
            @Override
            public void processStanza(Stanza stanza) {
                if (stanza instanceof Message) {
                    Message msg = (Message) stanza;
                    Log.i("tapmessage", "Stanza received: " + msg.getBody());
                    try {
                        // The body must be a JSON object; a non-JSON or null body throws and is
                        // printed by the outer catch.
                        JSONObject jj=new JSONObject(msg.getBody());
                        String alerttype="",  Massage = "";
                        // If "alertType" is present but "Massage" is missing, alerttype is already
                        // set, the catch sees the key and the alert goes on with an empty message.
                        // If "alertType" is missing, the stanza is dropped.
                        try {
                             alerttype = jj.getString("alertType");
                            Massage = jj.getString("Massage");
                        } catch (Exception e) {
                            if (!jj.has("alertType")) {
                                return;
                            }
                        }
                        try {
                            LogsHelper.writeStringToFileInDoccumentsFolder("----------NEW alertType IM SERVER: " + alerttype + " message: " + msg);
                           } catch (Exception e) {
                        }
                        // Goes through the same ten-second throttle as FCM, so the same alert type
                        // arriving over both channels within ten seconds is handled only once.
                        FcmMessagingService.onNewAlert(alerttype, Massage, getApplicationContext(), "IM_Serivce");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new StanzaTypeFilter(Message.class));
    }

    private void startConListen() {
        OrderUtil.logToServer("startConListen", getApplicationContext());
        connection.addConnectionListener(new ConnectionListener() {
            @Override
            public void connected(final XMPPConnection conn) {
                String msg = "connected";
                Log.i("ImConnection", "connected");
                OrderUtil.logToServer(msg, getApplicationContext());

                // IMConnect disconnects before connecting, so this callback runs after every
                // reconnect and logs in again.
                if (!connection.isAuthenticated()) {
                    IMLogin();
                }
            }

            @Override
            public void authenticated(XMPPConnection connection, boolean resumed) {
                String msg = "authenticated";
                OrderUtil.logToServer(msg, getApplicationContext());
                Log.i("ImConnection", msg);
                // After login the client announces a presence of type unavailable; a failure to
                // send it is ignored.
                PresenceBuilder p = PresenceBuilder.buildPresence().ofType(Presence.Type.unavailable);
                try {
                    connection.sendStanza(p.build());
                } catch (Exception e) {

                }
            }

            @Override
            public void connectionClosed() {
                String msg = "connectionClosed";
                OrderUtil.logToServer(msg, getApplicationContext());
                Log.i("ImConnection", "closed");
            }

            @Override
            public void connectionClosedOnError(Exception e) {
                String msg = "connectionClosedOnError";
                OrderUtil.logToServer(msg, getApplicationContext());
                Log.i("ImConnection", "closedonerror");
            }
        });
    }

    private void startReconnect() {
        String msg = "startReconnect";
        OrderUtil.logToServer(msg, getApplicationContext());
        // Only one loop thread exists at a time; a new one is started only if none exists or the
        // old one has ended.
        if (conT != null && conT.isAlive()) {
            return;
        }
        conT = new Thread(new Runnable() {

            @Override
            public void run() {
                // With no connection the thread ends at once; a later start command can start a
                // new thread, but it stops the same way while connection is null.
                if (connection == null) {
                    return;
                }
                String msg = "startReconnect-thread isconnected=" + connection.isConnected() + "islogin=" + connection.isAuthenticated();
                OrderUtil.logToServer(msg, getApplicationContext());

                // The loop has no exit condition: it runs for as long as the process lives.
                while (true) {
                    try {
                        // Passing true makes a failed ping also notify the registered
                        // PingFailedListener; when there is no connection, the exception leads
                        // straight to IMConnect.
                        pm.pingMyServer(true);
                    } catch (SmackException.NotConnectedException e) {
                        msg = "startReconnect-thread error1" + OrderUtil.exceptionToString(e);
                        OrderUtil.logToServer(msg, getApplicationContext());
                        IMConnect();
                    } catch (Exception e) {
                        msg = "startReconnect-thread error2" + OrderUtil.exceptionToString(e);
                        OrderUtil.logToServer(msg, getApplicationContext());
                        e.printStackTrace();
                        IMConnect();
                    }
                    try {
                        // Fifteen seconds between checks, so a dropped connection is retried about
                        // every 15 seconds plus the 10-second connect timeout.
                        Thread.sleep(15000);
                    } catch (Exception e) {
                    }
                }

            }
        });
        conT.start();

    }

    /**
     * Disconnects and then connects; each step's failure is logged separately, so a failed
     * disconnect still leads to a connect attempt. Login follows from the connected() callback,
     * not from here.
     */
    private void IMConnect() {
        try {
            this.connection.disconnect();
        } catch (Exception e) {
            String msg = "IMconnect-disconnect" + OrderUtil.exceptionToString(e);
            OrderUtil.logToServer(msg, getApplicationContext());
        }
        try {
            this.connection.connect();
        } catch (Exception e) {
            String msg = "IMconnect-connect" + OrderUtil.exceptionToString(e);
            OrderUtil.logToServer(msg, getApplicationContext());
        }
    }

    /**
     * Credentials are read fresh from preferences; if either is empty, no login is attempted and
     * the connection stays unauthenticated until the next connect.
     */
    private void IMLogin() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("aafespos", 0);
        username = pref.getString("IMusername", "");
        password = pref.getString("IMpassword", "");
        String msg = "";
        try {
            if (!username.equals("") && !password.equals("")) {
                connection.login(username, password);
            }

        } catch (XMPPException e) {
            e.printStackTrace();
            msg = "IMLogin error1" + OrderUtil.exceptionToString(e);
            OrderUtil.logToServer(msg, getApplicationContext());
        } catch (SmackException e) {
            e.printStackTrace();
            msg = "IMLogin error2" + OrderUtil.exceptionToString(e);
            OrderUtil.logToServer(msg, getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
            msg = "IMLogin error3" + OrderUtil.exceptionToString(e);
            OrderUtil.logToServer(msg, getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            msg = "IMLogin error4" + OrderUtil.exceptionToString(e);
            OrderUtil.logToServer(msg, getApplicationContext());
        }
    }

    protected void onMessage(String msgbody, Jid MsgTo) {
        try {
            JSONObject msgjson = new JSONObject(msgbody);

            SharedPreferences pref = getApplicationContext().getSharedPreferences("aafespos", 0);
            username = pref.getString("IMusername", "");
            Log.i("onMessage username", username);
            if (getApplicationContext().getSharedPreferences("aafespos", 0).getBoolean("isRegistered", false)) {
                msgjson.put("foreground", true);

            }
            Log.d("IMService", "RECIEVED: " + msgjson);
            if (msgjson.getString("alertType").equals("1")) {
                Log.d("IMService", "RECIEVED orderNumber: " + msgjson.getString("orderNumber"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
            String msg = "onMessage error1" + OrderUtil.exceptionToString(e);
            OrderUtil.logToServer(msg, getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            String msg = "onMessage error2" + OrderUtil.exceptionToString(e);
            OrderUtil.logToServer(msg, getApplicationContext());
        }


    }


}
