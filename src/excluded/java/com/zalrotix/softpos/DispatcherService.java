package com.zalrotix.softpos;

import com.google.common.util.concurrent.AbstractExecutionThreadService;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Executes the low level work of sending /receiving frames on
 * a {@link Transport}
 *
 */
public class DispatcherService extends AbstractExecutionThreadService
    implements CommandSender {

  private static final Logger LOG =
      LoggerFactory.getLogger(DispatcherService.class);

  private final Transport transport;
  private Listener<Packet> receivedListener;
  private Listener<Packet> sentListener;

  /**
   * One broadcaster lives for the whole service. getBroadcaster hands it out, the loop dispatches
   * received frames to it, and shutDown clears it.
   */
  private final PacketBroadcaster broadcaster =
      new PacketBroadcaster();
  private boolean paused = false;
  private boolean dispatchReceived = true;
  /**
   * Filled by sendPacket while paused and drained on the service thread by flushPending. Both
   * sides lock on the list itself, because flushPending does not run under the service's own
   * monitor.
   */
  private final LinkedList<Packet> pendingPackets =
      new LinkedList<Packet>();
  private int pollTimeoutMs;

  /**
   * Initializes a new DispatcherService instance with default poll
   * timeout value
   * @param transport
   */
  public DispatcherService(Transport transport) {
    this.transport = transport;
    // Each loop iteration waits at most this long in receive before flushing queued packets again,
    // so a queued packet waits about 30 ms at most.
    pollTimeoutMs = 30;
  }

  /**
   * Initializes a new DispatcherService instance with a specific
   * poll timeout value
   * @param transport
   * @param pollTimeoutMs
   */
  public DispatcherService(Transport transport, int pollTimeoutMs) {
    this.transport = transport;
    this.pollTimeoutMs = pollTimeoutMs;
  }

  /**
   * Sets a callback to be executed each time a frame is received.
   * for example, you can use this to log all the frames received
   * by the DispatcherService.
   * @param listener
   */
  public void setReceivedListener(Listener<Packet> listener) {
    this.receivedListener = listener;
  }

  /**
   * Sets a callback to be executed each time a frame is sent.
   * for example, you can use this to log all the frames sent
   * by the DispatcherService.
   * @param listener
   */
  public void setSentListener(Listener<Packet> listener) {
    this.sentListener = listener;
  }

  /**
   * Convenience method to send a command. DispatcherService acts
   * as an object that can handle the sending phase of a
   * {@link AsyncOperation} object.
   */
  @Override
  public synchronized void send(Command command) throws IOException {
    if (!isRunning()) {
      throw new IOException("Unable to send command, "
          + "service has been shut down.");
    }
    sendPacket(transport.toPacket(command));
  }

  /**
   * Sends a packet asynchronously
   * @param packet
   * @throws IOException
   */
  public synchronized void sendPacket(Packet packet) throws IOException {
    if (!isRunning()) {
      throw new IOException("Unable to send frame, "
          + "service has been shut down.");
    }
    // While paused the packet is only queued, and flushPending logs it and calls the sent listener
    // when the packet is really written.
    if (!paused) {
      transport.send(packet);
    } else {
      synchronized (pendingPackets) {
        pendingPackets.add(packet);
      }
      return;
    }
    LOG.debug("==> {}", packet);
    // Copied to a local so a concurrent setSentListener(null) between the check and the call
    // cannot cause a NullPointerException.
    Listener<Packet> sentListener = this.sentListener;
    if (sentListener != null) {
      sentListener.accept(packet);
    }
  }

  /*
   * Dispatch the packet received to the different registered listeners
   */
  private void dispatch(Packet packet) {
    Listener<Packet> receivedListener = this.receivedListener;
    if (receivedListener != null && (packet != null || !dispatchReceived)) {
      receivedListener.accept(packet);
    }
    if (dispatchReceived) {
      broadcaster.dispatch(packet);
    }
  }

  /**
   * Sets the pause mode. When paused, packets are not sent directly
   * but queued, and the service loop sends them to the Transport.
   * @param paused pause mode to be set
   */
  public void setPaused(boolean paused) {
    this.paused = paused;
  }

  /**
   * Sets if the DispatcherService dispatches the received packets
   * to the broadcaster.
   * When set to false, the received listener is also called when
   * no packet was received.
   */
  public void setDispatchReceived(boolean dispatchReceived) {
    this.dispatchReceived = dispatchReceived;
  }

  /**
   * Allows the user to get the Transport instance in order to
   * directly send commands using the Transport methods
   * @return the Transport instance
   */
  public Transport getTransport() {
    return transport;
  }

  /**
   * Get the object that dispatches the frames received
   * @return PacketBroadcaster instance
   */
  public PacketBroadcaster getBroadcaster() {
    return broadcaster;
  }

  /*
   * Flushes submitted pending packets to the Transport
   */
  private void flushPending() throws IOException {
    synchronized (pendingPackets) {
      Packet packet;
      do {
        packet = pendingPackets.poll();
        if (packet != null) {
          transport.send(packet);
          LOG.debug("==> {}", packet);
          Listener<Packet> sentListener = this.sentListener;
          if (sentListener != null) {
            sentListener.accept(packet);
          }
        }
      } while (packet != null);
    }
  }

  /*
   * Send and receive loop.
   * While executing, calls every registered listeners each time a frame
   * is received or sent
   */
  @Override
  public void run() throws Exception {
    while (isRunning()) {
      try {
        // Flush first so packets queued while paused go out on every iteration, even when nothing
        // is received.
        flushPending();
        Packet frame =
            transport.receive(pollTimeoutMs, TimeUnit.MILLISECONDS);
        if (frame != null) {
          LOG.debug("<== " + frame);
        }
        Listener<Packet> receivedListener = this.receivedListener;
        // The received listener gets a null frame only when dispatchReceived is false. The
        // broadcaster gets every frame, null included, when dispatchReceived is true.
        if (receivedListener != null && (frame != null || !dispatchReceived)) {
          receivedListener.accept(frame);
        }
        if (dispatchReceived) {
          broadcaster.dispatch(frame);
        }
      } catch (SocketTimeoutException e) {
        // A socket timeout is reported to the broadcaster as a null packet whatever
        // dispatchReceived is. A failure there is only logged, so the loop keeps running.
        try {
          broadcaster.dispatch((Packet) null);
        } catch (Exception e1) {
          LOG.error("Error :", e1);
        }
      } catch (IOException e) {
        LOG.error("Error while reading frame from the transport: ", e);
        LOG.error("The transport is probably closed.");
        // Any other I/O error ends the loop. Rethrowing makes the service fail instead of spinning
        // on a closed transport.
        throw e;
      } catch (Throwable e) {
        // Every other Throwable, Errors included, is logged and the loop carries on.
        LOG.warn("An unexpected exception occurred in the transport service: ",
            e);
        LOG.warn("This exception has been ignored, the software could work"
            + " abnormally.");
      }
    }
  }

  /*
   * Closes the transport and clears the broadcaster
   */
  @Override
  public void shutDown() throws Exception {
    LOG.debug("Stopping DispatcherService");
    try {
      // A close failure is only logged, so the broadcaster is still cleared.
      transport.close();
    } catch (IOException e) {
      LOG.warn("Error while closing the transport: {}", e.getMessage());
    }
    broadcaster.clear();
  }

  @Override
  public void startUp() throws Exception {
    LOG.debug("Starting DispatcherService");
  }

}
