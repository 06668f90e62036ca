package view;

import java.net.Socket;

/**
 * A plain stand-in for the client's character view of a session: it holds only the session's
 * connection, whose state decides which options may be edited while a session is open.
 */
public class CharView {

	/** The view of the open session, null while there is none */
	public static CharView view_2;

	/** The session's connection */
	private Socket socket;

	/**
	 * CharView - a view of the session on a connected socket
	 * 
	 * @param socket
	 *            the session's connection
	 */
	public CharView(Socket socket) {
		this.socket = socket;
	}

	/**
	 * isConnected - is the session's connection open
	 * 
	 * @return boolean true while connected
	 */
	public boolean isConnected() {
		return (socket.isConnected() && !socket.isClosed());
	}
}
