/*
 * Which constructor is used decides what target, holder and paused mean, and so which methods
 * apply. Every build overload turns its input into an InputSource and funnels into
 * build(InputSource), which parses with the XMLReader in target and returns the document gathered
 * in the DocumentHolder in holder. Request tracking keeps a weakly keyed set plus a pending list,
 * which are cleared, parked and restarted by the pause and resume methods. The queue role uses
 * target only as a lock around a listener queue that is created lazily and drained by one caller
 * at a time.
 */
package app.request;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.tasks.OooOOO_2;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.metadata.OooOOOO;
import com.google.firebase.crashlytics.internal.metadata.QueueFile$ElementReader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;

import client.ApiClientHolder;

import connection.ConnectionMode;

import service.ServiceConnectionBase;

import tracking.RequestItem;

import xml.DocumentBuilder;

import xml.DocumentHolder;

import util.CollectionUtils;

import options.BackoffConfig;
import options.DefaultStrategy;
import options.RequestOptions;

import handler.ConnectionHandler;

import org.jdom2.Document;
import org.jdom2.JDOMException;
import org.jdom2.input.JDOMParseException;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/**
 * Multi-purpose helper whose fields are used according to {@code kind}:
 * request tracking, client setup, size listing, task queueing or XML building.
 */
public final class XmlDocumentBuilder implements QueueFile$ElementReader, DocumentBuilder
{
	/**
	 * Depending on role, this is an XMLReader, a weak Set of tracked requests, a Context, a
	 * StringBuilder or a plain lock object; it is fixed at construction.
	 */
	public final Object target;

	/**
	 * Depending on role, this is a DocumentHolder, the pending request List, a
	 * ServiceConnectionBase, OooOOOO metadata or the listener Queue.
	 */
	public Object holder;

	public int kind;

	/**
	 * Per role, this means paused tracking, connect now, the first-element marker, or a drain in
	 * progress.
	 */
	public boolean paused;

	public XmlDocumentBuilder( int a, Object b, Object c, boolean p )
	{
		kind = a;
		target = b;
		holder = c;
		paused = p;
	}

	public XmlDocumentBuilder(Context context, ServiceConnectionBase connection, boolean connectNow)
	{
		this(3, context, connection, connectNow);
	}

	/**
	 * paused starts true so that the first read appends no separator.
	 */
	public XmlDocumentBuilder(OooOOOO metadata, StringBuilder builder)
	{
		kind = 2;
		holder = metadata;
		target = builder;
		paused = true;
	}

	/**
	 * Kind 1 gets only a lock object and leaves holder null until enqueue. Any other kind gets a
	 * weakly keyed request set, so requests no longer referenced elsewhere drop out, plus an empty
	 * pending list.
	 */
	public XmlDocumentBuilder(int kind) {
		this.kind = kind;
		if (kind != 1) {
			target = Collections.newSetFromMap(new WeakHashMap<>());
			holder = new ArrayList<>();
		} else {
			target = new Object();
		}
	}


	/**
	 * Builds a document from a file.
	 * @param file File to read from
	 * @return Document built
	 * @throws JDOMException when the file cannot be turned into a URL or parsing fails
	 */
	@Override
	public Document build(File file) throws IOException, JDOMException {
		// The file is resolved to an absolute file URL; a MalformedURLException becomes a
		// JDOMException.
		try {
			return build(file.getAbsoluteFile().toURI().toURL());
		} catch (MalformedURLException e) {
			throw new JDOMException("Error in building", e);
		}
	}

	@Override
	public Document build(InputStream err) throws IOException, JDOMParseException {
		return build(new InputSource(err));
	}

	@Override
	public Document build(InputStream in, String systemId) throws IOException, JDOMParseException {
		InputSource is = new InputSource(in);
		is.setSystemId(systemId);
		return build(is);
	}

	@Override
	public Document build(Reader r) throws IOException, JDOMParseException {
		return build(new InputSource(r));
	}

	@Override
	public Document build(Reader in, String systemId) throws IOException, JDOMParseException {
		InputSource is = new InputSource(in);
		is.setSystemId(systemId);
		return build(is);
	}

	@Override
	public Document build(String systemId) throws IOException, JDOMParseException {
		return build(new InputSource(systemId));
	}

	@Override
	public Document build(URL url) throws IOException, JDOMParseException {
		// The URL is passed as a system id, so the parser opens the resource itself.
		return build(new InputSource(url.toExternalForm()));
	}

	@Override
	public Document build(InputSource in) throws IOException, JDOMParseException {
		try {
			// target must be an XMLReader already wired to fill the holder's document. The holder
			// is cleaned up on every exit, after the document reference has been taken.
			XMLReader parser = (XMLReader) target;

			parser.parse(in);
			return ((DocumentHolder) holder).document;
		} catch (SAXParseException e) {
			// If there is any partial document, grab it from our holder.
			Document doc = ((DocumentHolder) holder).document;
			// If the doc has had a root element attached, then
			// pass-that along. We don't want to send an empty doc
			// back to the user.
			if (!doc.hasRootElement()) {
				doc = null;
			}
			// The system id is included in the message only when the parser reported one.
			String systemId = e.getSystemId();
			if (systemId != null) {
				throw new JDOMParseException("Error on line " + e.getLineNumber() +
						" of document " + systemId + ": " +
						e.getMessage(), e, doc);
			} else {
				throw new JDOMParseException("Error on line " +
						e.getLineNumber() + ": " +
						e.getMessage(), e, doc);
			}
		} catch (SAXException e) {
			// Other SAX errors pass along whatever document the holder has, even one without a
			// root.
			throw new JDOMParseException("Error in building: " +
					e.getMessage(), e,
					((DocumentHolder) holder).document);
		} finally {
			((DocumentHolder) holder).cleanup();
		}
	}

	@Override
	public void read(InputStream s, int amount) {
		// Only the first call skips the separator, so amounts 3, 7 and 2 become "3, 7, 2".
		if (paused) {
			paused = false;
		} else {
			((StringBuilder) target).append(", ");
		}

		((StringBuilder) target).append(amount);
	}

	@Override
	public String toString() {
		// Only kind 0 reports the tracked count and the paused flag.
		switch (kind) {
		case 0:
			return super.toString() +
						"{numRequests=" + ((Set) target).size() +
						", isPaused=" + this.paused +
						"}";

		default:
			return super.toString();
		}
	}

	/**
	 * Removes a request from tracking and clears it if it was tracked.
	 */
	public final boolean cancelRequest(RequestItem request)
	{
		boolean flag;
		// A null request counts as removed.
		if (request == null)
		{
			flag = true;
		}
		else
		{
			flag = ((Set) target).remove(request);
			// The list removal always runs, even when the set held the request; the result is true
			// if either held it, and only then is the request cleared.
			if (!((List) holder).remove(request) && !flag)
			{
				flag = false;
			}
			else
			{
				flag = true;
			}
			if (flag)
			{
				request.clear();
			}
		}
		return flag;
	}

	/**
	 * Builds a client holder whose handler is cached per context, connecting it when requested.
	 */
	public final ApiClientHolder createConfig()
	{
		Object obj = (Context) target;
		Object obj3 = new RequestOptions();
		((RequestOptions) (obj3)).started = false;
		((RequestOptions) (obj3)).cancelled = false;
		// A status of 0 means Play services are available; only then does a BackoffConfig linked
		// back to the options become the strategy.
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(((Context) (obj))) == 0)
		{
			obj = new BackoffConfig();
			((BackoffConfig) (obj)).started = false;
			((BackoffConfig) (obj)).stopped = false;
			((BackoffConfig) (obj)).options = ((RequestOptions) (obj3));
			((RequestOptions) (obj3)).strategy = ((BackoffConfig) (obj));
		} else {
			((RequestOptions) (obj3)).strategy = new DefaultStrategy();
		}
		obj = new ApiClientHolder();
		((ApiClientHolder) (obj)).mode = ConnectionMode.DEFAULT;

		// Handlers are shared per Context in a static WeakHashMap. The first call for a context
		// stores its options, and later calls reuse that entry and discard the options they built.
		WeakHashMap handlers = ApiClientHolder.handlers;
		if (!handlers.containsKey((Context) target)) {
			handlers.put((Context) target, (obj3));
		}

		obj3 = (ConnectionHandler) handlers.get((Context) target);
		((ApiClientHolder) (obj)).handler = ((ConnectionHandler) (obj3));
		// Here paused means connect now, using the ServiceConnectionBase in holder.
		if (paused)
		{
			((ConnectionHandler) (obj3)).connect((Context) target, (ServiceConnectionBase) holder);
		}
		return ((ApiClientHolder) (obj));
	}

	/**
	 * Clears unfinished requests and starts them again, or keeps them pending while paused.
	 */
	public final void pauseRequests()
	{
		Iterator iterator;
		iterator = CollectionUtils.snapshot((Set) target).iterator();

		RequestItem request;
		do
		{
			if (!iterator.hasNext())
			{
				break;
			}
			request = (RequestItem)iterator.next();
			// Complete or already cleared requests are left alone. Every other request is cleared,
			// then parked in the pending list while paused, or begun again at once otherwise.
			if (!request.isComplete() && !request.isCleared())
			{
				request.clear();
				if (paused)
				{
					((List) holder).add(request);
				}
				else
				{
					request.begin();
				}
			}
		}
		while (true);
	}

	/**
	 * Resumes waiting requests.
	 */
	public final void resumeRequests()
	{
		// The flag is cleared before restarting. Requests are begun by walking the tracked set,
		// and the pending list is only emptied.
		paused = false;
		for (RequestItem request : (ArrayList<RequestItem>) CollectionUtils.snapshot((Set) target)) {
			if (request.isComplete() || request.isRunning()) {
				continue;
			}

			request.begin();
		}

		((List) holder).clear();
	}

	/**
	 * Passes the task to every queued listener; only one caller drains the queue at a time.
	 */
	public final void processQueue(Task p_task) {
		// Here paused marks a drain in progress, so a second concurrent caller, or one arriving
		// before any enqueue, returns at once.
		synchronized (target) {
			if ((Queue) holder == null || paused) {
				return;
			}
			paused = true;
		}
		while (true) {
			OooOOO_2 listener;
			// Each poll and the final flag reset share the lock with enqueue. A listener added
			// before the empty poll is still delivered here; one added after it waits for the next
			// processQueue call.
			synchronized (target) {
				listener = (OooOOO_2) ((Queue) holder).poll();
				if (listener == null) {
					paused = false;
					return;
				}
			}

			// Listeners run outside the lock, so other threads can enqueue while a listener is
			// running.
			listener.OooO00o(p_task);
		}
	}

	/**
	 * Queues a listener, creating the queue on first use.
	 */
	public final void enqueue(OooOOO_2 listener) {
		// Shares the lock with processQueue, so adding and polling never interleave.
		synchronized (target) {
			if ((Queue) holder == null) {
				holder = new ArrayDeque<>();
			}
			((Queue) holder).add(listener);
		}

	}
}
