package com.zalrotix.softpos;

import com.zalrotix.softpos.payment.error.ExecutorException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Object used to get an {@link AsyncOperation} work in a synchronous manner
 *
 * @param <U>
 */
public class BlockingResult<U> {

  static {
    System.loadLibrary("Softpos");
  }

  /**
   * Each await replaces the latch and resets failed. One instance can therefore serve only one
   * await at a time.
   */
  private CountDownLatch latch;
  private U result;
  private Throwable error;
  private boolean failed;

  /**
   * Executes the AsyncOperation and waits until it finishes, returning the
   * result. The result is the one emitted via its successListeners.
   *
   * @param request
   * @param timeout Timeout value to be used starting now
   * @param unit Time unit of timeout value
   * @throws ExecutorException
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public U await(final Request<?, ?> request, int timeout, TimeUnit unit)
      throws ExecutorException {
    failed = false;
    // latch.await() below has no time limit. It returns only when the count reaches zero or the
    // thread is interrupted.
    latch = new CountDownLatch(1);
    // The request timeout, counted from this call, is the only time bound on the wait.
    request.setTimeout(timeout, unit);
    request.setSuccessListener(
        (AsyncOperation.SuccessListener) new AsyncOperation.SuccessListener<U>() {
      @Override
      public void onSuccess(U res) {
        storeResult(res);
      }
    });
    request.setErrorListener(
        (AsyncOperation.ErrorListener) new AsyncOperation.ErrorListener<U>() {
      @Override
      public void onError(Exception err) {
        BlockingResult.this.onError(err);
      }
    });
    // The listeners are attached before start(), so an immediate completion still reaches them.
    request.start();
    try {
      latch.await();
    } catch (InterruptedException e) {
      // Interruption is reported as an ExecutorException wrapping the InterruptedException.
      throw new ExecutorException(e);
    }
    if (failed) {
      // failed is read only after the latch opens. The caught error becomes the cause.
      throw new ExecutorException(error);
    }
    return result;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  public U await(final AsyncOperation<?> operation) throws ExecutorException {
    failed = false;
    latch = new CountDownLatch(1);
    operation.setSuccessListener(
        (AsyncOperation.SuccessListener) new AsyncOperation.SuccessListener<U>() {
      @Override
      public void onSuccess(U res) {
        BlockingResult.this.onSuccess(res);
      }
    });
    operation.setErrorListener(
        (AsyncOperation.ErrorListener) new AsyncOperation.ErrorListener<U>() {
      @Override
      public void onError(Exception err) {
        BlockingResult.this.onError(err);
      }
    });
    operation.start();
    try {
      latch.await();
    } catch (InterruptedException e) {
      throw new ExecutorException(e);
    }
    if (failed) {
      throw new ExecutorException(error);
    }
    return result;
  }

  private native void storeResult(U res);

  private native  void onError(Throwable err);

  private native void onSuccess(U res);

}
