// Stand-in for the app's XMPP backend (for tests and local runs): sends one message, as the backend would,
// from sender@im2.vendor.example (an account stubs/xmpp/start.sh creates) to the app's account.
// Usage (send.sh sets the classpath and the truststore): [BIND_ADDR=prosody's address] java Send.java TO_JID BODY
import java.net.InetAddress;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jxmpp.jid.impl.JidCreate;

public class Send {
    public static void main(String[] args) throws Exception {
        AbstractXMPPConnection c = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("im2.vendor.example").setHostAddress(InetAddress.getByName(System.getenv().getOrDefault("BIND_ADDR", "127.0.0.1"))).setPort(5222)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
                .setUsernameAndPassword("sender", "sender").setResource("backend").build());
        c.connect().login();
        c.sendStanza(c.getStanzaFactory().buildMessageStanza().to(JidCreate.from(args[0])).setBody(args[1]).build());
        c.disconnect();
        System.out.println("sent to " + args[0] + ": " + args[1]);
    }
}
