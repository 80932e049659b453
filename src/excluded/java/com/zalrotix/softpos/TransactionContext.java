/*
 * Holds one payment transaction's state (amounts, currency and fraction digits, card data,
 * approval and PIN flags, the last error) and links it to the command stream through the
 * broadcaster and sender given at construction. Each listener field wraps one private handler,
 * forwarding card responses, APDU commands and responses, status and card-data events, reversals,
 * aborts and completion to it. startRequest issues a result request in TLV or raw form. It routes
 * success through resultListener to handleResult and failure to handleError along with the other
 * form.
 */
package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvItem;
import com.neovisionaries.i18n.CurrencyCode;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TransactionContext {

  static {
    System.loadLibrary("Softpos");
  }

  public enum Outcome {

    FINISHED,
    ERROR,
    TIMEOUT;
  }

  public enum DataType {

    RAW_DATA,
    TLV;
  }

  /**
   * Static, so this TLV default is shared by every context rather than held per transaction.
   */
  private static DataType defaultDataType = DataType.TLV;

  /**
   * Amounts start null, which is distinct from a zero amount.
   */
  private BigDecimal amount = null;
  private BigDecimal cashback = null;
  private BigDecimal tip = null;
  private BigDecimal surcharge = null;

  private byte[] pan = null;

  private String currencyCode = null;
  /**
   * Starts null; setCurrencyCode fills it from a resolved currency's default.
   */
  private Integer fractionDigits = null;

  private Currency currency = null;

  private byte[] track2 = null;

  private byte[] pinBlock = null;

  private byte[] rawData = null;

  private boolean approved = false;
  private boolean online = false;
  private boolean pinEntered = false;
  private boolean cancelled = false;
  /**
   * Boxed so it can stay null, which a primitive byte could not.
   */
  private Byte statusByte = null;

  private Date transactionDate = null;

  private Exception lastError = null;

  private boolean active = true;

  private final List<TransactionOperation> commands =
      new LinkedList<TransactionOperation>();
  private final List<EventHandler> eventHandlers = new LinkedList<EventHandler>();

  private final PacketBroadcaster broadcaster;
  private final CommandSender sender;

  /**
   * One shared instance receives the success result of every request startRequest starts and
   * passes it to handleResult.
   */
  private final AsyncOperation.SuccessListener<ResultEvent> resultListener =
      new AsyncOperation.SuccessListener<ResultEvent>() {

        @Override
        public void onSuccess(ResultEvent result) {
          handleResult(result);
        }
      };

  /**
   * Each listener here only forwards its event to a private handler, so changing how an event is
   * handled means changing the handler, not the listener.
   */
  private final Listener<CardResponse> cardResponseListener =
      new Listener<CardResponse>() {
        @Override
        public void accept(CardResponse obj) {
          handleCardResponse(obj);
        }
      };

  private native void handleCardResponse(CardResponse cardResponse);

  private final Listener<ApduCommand> apduCommandListener =
      new Listener<ApduCommand>() {
        @Override
        public void accept(ApduCommand command) {
          onApduCommand(command);
        }
      };

  private final Listener<StatusEvent> statusEventListener =
      new Listener<StatusEvent>() {
        @Override
        public void accept(StatusEvent event) {
          onStatus(event);
        }
      };

  private final Listener<CardDataEvent> cardDataListener =
      new Listener<CardDataEvent>() {
        @Override
        public void accept(CardDataEvent event) {
          onCardData(event);
        }
      };

  private final Listener<ApduResponse> apduResponseListener =
      new Listener<ApduResponse>() {
        @Override
        public void accept(ApduResponse event) {
          onApduResponse(event);
        }
      };

  private final Listener<ReversalEvent> reversalListener =
      new Listener<ReversalEvent>() {
        @Override
        public void accept(ReversalEvent event) {
          onReversal(event);
        }
      };

  private final Listener<AbortEvent> abortListener =
      new Listener<AbortEvent>() {
        @Override
        public void accept(AbortEvent event) {
          onAbort(event);
        }
      };

  /**
   * Unlike the other listeners this field is not final; it forwards StatusCommand completions to
   * onComplete.
   */
  private Listener<StatusCommand> onCompleteCallback =
      new Listener<StatusCommand>() {

        @Override
        public void accept(StatusCommand obj) {
          onComplete(obj);
        }
      };


  /**
   * Only stores the broadcaster and sender; the constructor itself registers none of the listener
   * fields.
   */
  public TransactionContext(PacketBroadcaster broadcaster, CommandSender sender) {
    this.broadcaster = broadcaster;
    this.sender = sender;
  }

  public native void setAccountType(byte accountType);

  public native void setAmount(BigDecimal amount);

  public native void setCancelled(boolean cancelled);

  public native void setApproved(boolean approved);

  public native void setPan(byte[] pan);

  /**
   * Stores the string first, so even a code that fails to parse is kept. Integer.parseInt on null
   * or non-numeric text throws NumberFormatException, which leaves currency and fraction digits as
   * they were; a number with no CurrencyCode match also leaves them unchanged. Example: "978" on a
   * fresh context sets EUR and 2 digits. A later "392" finds digits 2 equal to EUR's default and
   * switches to JPY's 0, while digits set to 3 would stay 3.
   */
  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
    try {
      CurrencyCode byCode = CurrencyCode.getByCode(Integer.parseInt(currencyCode));
      if (byCode != null) {
        Integer previousDefault = currency == null ? null : currency.getDefaultFractionDigits();
        currency = byCode.getCurrency();
        // A fraction digit count already held in the field wins over the currency's default,
        // unless it is the previous currency's default.
        if (fractionDigits == null || fractionDigits.equals(previousDefault)) {
          fractionDigits = byCode.getCurrency().getDefaultFractionDigits();
        }
      }
    } catch (NumberFormatException e) {
      // not a numeric currency code: the currency stays unchanged
    }
  }

  private native void onApduCommand(ApduCommand command);

  private native void onStatus(StatusEvent event);

  public native Currency getCurrency();

  private native void onCardData(CardDataEvent event);

  public native void setTransactionDate(Date transactionDate);

  private native void onApduResponse(ApduResponse event);

  public native void setRawTags(List<TlvItem> rawTags, byte[] rawData);

  private native void onReversal(ReversalEvent event);

  public native void addEventHandler(EventHandler eventHandler);

  public native void setPinEntered(boolean pinEntered);

  public native byte getMode();

  public native byte[] getRawData();

  public native byte getTransactionType();

  public native BigDecimal getCashback();

  /**
   * Starts one result request, applying the timeout both when the request is created and through
   * setTimeout. A TLV request hands RAW_DATA to handleError. Any other value, including null,
   * creates a raw request that hands TLV, so each failure names the form not yet tried.
   */
  private void startRequest(DataType dataType, int timeout,
      TimeUnit timeUnit) throws IOException {
    DataType nextType = DataType.TLV;
    Request request;
    if (dataType == nextType) {
      request = createTlvRequest(timeout, timeUnit);
      nextType = DataType.RAW_DATA;
    } else {
      request = createRawRequest(timeout, timeUnit);
    }
    // The error handler receives the other data type
    final DataType retryType = nextType;
    // Timeout and listeners are set before start, so a result that arrives at once still finds
    // them.
    request.setTimeout(timeout, timeUnit).setSuccessListener(resultListener)
        .setErrorListener(new AsyncOperation.ErrorListener<ResultEvent>() {
          @Override
          public void onError(Exception error) {
            handleError(retryType, timeout, timeUnit, error);
          }
        }).start();
  }

  public native Integer getFractionDigits();

  public native void setCashback(BigDecimal cashback);

  private native void onAbort(AbortEvent event);

  public native boolean isPinEntered();

  public native void setPinBlock(byte[] pinBlock) throws NumberFormatException;

  public native boolean isActive();

  public native BigDecimal getTip();

  public native void setFractionDigits(Integer fractionDigits);

  public native void setOnline(boolean online);

  public native void execute(int commandTimeout, TimeUnit timeUnit)
      throws IOException;

  public native void start() throws IOException;

  public native void removeEventHandler(EventHandler eventHandler);

  public native void setSurcharge(BigDecimal surcharge);

  public native Byte getStatusByte();

  public native byte getAccountType();

  public native void setTransactionType(byte transactionType);

  public native void setActive(boolean active);

  public native void setTip(BigDecimal tip);

  private native void onResult(ResultEvent resultEvent);

  public native BigDecimal getAmount();

  public native BigDecimal getSurcharge();

  public native void setMode(byte mode);

  private native void handleResult(ResultEvent result);

  private native void recordError(Exception error);

  public native void sendCommand(Command command) throws IOException;

  public native String getCurrencyCode();

  private native void processCardResponse(CardResponse cardResponseEvent);

  public native Exception getLastError();

  public native void complete();

  private native void onComplete(StatusCommand command);

  public native void setMerchantName(String merchantName);

  private native void handleError(DataType type, int timeout, TimeUnit timeUnit,
      Exception exception);

  private native void resetState();

  public native String getMerchantName();

  private native void applyCardResponse(CardResponse cardResponseEvent);

  private native void onCardResponse(CardResponse cardResponseEvent);

  public native boolean isCancelled();

  public native boolean isApproved();

  public native void cancel();

  public native void reset();

  public native Date getTransactionDate();

  private native void finishTransaction();

  private native void finishRequest();

  public native void resetCommands();

  public native void setTags(List<TlvItem> tags, byte[] rawData);

  private native void clearState();

  public native List<TransactionOperation> getCommands();

  private native void addCommand(TransactionOperation command);

  private native Request createRawRequest(int commandTimeout, TimeUnit timeUnit)
      throws IOException;

  private native Request createTlvRequest(int commandTimeout, TimeUnit timeUnit)
      throws IOException;

}
