/*
 * Pools ten input buffers and two output buffers for an ISubtitleDecoder and turns queued input
 * into output in timestamp order. Callers take one input buffer at a time, queue it, set the
 * position, then dequeue output. Queued input whose time is at or before the position is drained
 * from a priority queue ordered by time, then by queue order, with flag-4 buffers last. Subclasses
 * supply processInput, hasNewOutput and createFormat. Releasing an output buffer puts it back on
 * the free queue of the pool held as its dispatcher's target.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class BufferPool
  implements ISubtitleDecoder
{
  /**
   * Goes up once for each buffer that is not decode-only, so buffers with equal timestamps keep
   * their queue order; flush resets it to zero.
   */
  public long sequenceCounter;
  /**
   * Set by setPositionUs; only queued input at or before this time is processed.
   */
  public long currentTimeUs;

  /**
   * The single input buffer handed out and not yet queued, or null; dequeueInputBuffer requires it
   * to be null.
   */
  public PooledInputBuffer currentInputBuffer;

  public final ArrayDeque<PooledInputBuffer> freeInputBuffers;
  public final ArrayDeque<OutputBuffer> freeOutputBuffers;
  public final PriorityQueue<PooledInputBuffer> queuedInputBuffers;

  public BufferPool() {
    this.freeInputBuffers = new ArrayDeque<>();
    for (int i = 0; i < 10; i++) {
      freeInputBuffers.add(new PooledInputBuffer());
    }

    freeOutputBuffers = new ArrayDeque<>();
    for (int i = 0; i < 2; i++) {
        freeOutputBuffers.add(new PooledOutputBuffer(new TaskDispatcher2(5, this)));
    }

    this.queuedInputBuffers = new PriorityQueue<>();
  }

  @Override
  public final Object dequeueInputBuffer() {
    Assertions.checkState(currentInputBuffer == null);
    // Returns null rather than waiting when all ten input buffers are checked out.
    return freeInputBuffers.isEmpty() ? null : (currentInputBuffer = freeInputBuffers.pollFirst());
  }

  @Override
  public final void queueInputBuffer(SampleBuffer inputBuffer) {
    // Only the buffer last returned by dequeueInputBuffer may be queued.
    Assertions.checkArgument(inputBuffer == currentInputBuffer);
    final PooledInputBuffer sampleBuffer = (PooledInputBuffer) inputBuffer;

    // Decode-only buffers are recycled at once and never get a sequence number or enter the
    // priority queue.
    if (sampleBuffer.isDecodeOnly()) {
      sampleBuffer.clear();
      freeInputBuffers.add(sampleBuffer);
    } else {
      sampleBuffer.sequenceNumber = sequenceCounter++;
      queuedInputBuffers.add(sampleBuffer);
    }

    currentInputBuffer = null;
  }

  @Override
  public void release() {

  }

  @Override
  public final void setPositionUs(long startTimeUs) {
    currentTimeUs = startTimeUs;
  }

  @Override
  public void flush() {
    sequenceCounter = 0;
    currentTimeUs = 0;

    while (!queuedInputBuffers.isEmpty()) {
      final PooledInputBuffer inputBuffer = queuedInputBuffers.poll();
      inputBuffer.clear();
      freeInputBuffers.add(inputBuffer);
    }

    // Also reclaims a buffer that was checked out but never queued, so the next dequeueInputBuffer
    // passes its state check.
    final PooledInputBuffer inputBuffer = (PooledInputBuffer) currentInputBuffer;
    if (inputBuffer != null) {
      inputBuffer.clear();
      freeInputBuffers.add(inputBuffer);
      currentInputBuffer = null;
    }
  }

  @Override
  public OutputBuffer dequeueOutputBuffer() {
    // With no free output buffer nothing is consumed, so queued input waits until an output buffer
    // is released.
    if (freeOutputBuffers.isEmpty()) return null;

    // With the position at 1000 and queued times 500 and 1500, only the 500 buffer is handled in
    // this call.
    while (!queuedInputBuffers.isEmpty() && queuedInputBuffers.peek().timeUs <= currentTimeUs) {
      final PooledInputBuffer inputBuffer = queuedInputBuffers.poll();

      if (inputBuffer.getFlag(4)) {
        final OutputBuffer outputBuffer = freeOutputBuffers.pollFirst();
        outputBuffer.addFlag(4);
        inputBuffer.clear();
        freeInputBuffers.add(inputBuffer);
        return outputBuffer;
      }

      processInput(inputBuffer);

      // Returns on the first buffer that produces output; buffers that produce nothing are
      // recycled and the loop goes on.
      if (hasNewOutput()) {
        final MediaFormat mediaFormat = createFormat();
        final OutputBuffer outputBuffer = freeOutputBuffers.pollFirst();
        outputBuffer.setContent(inputBuffer.timeUs, mediaFormat, Long.MAX_VALUE);
        inputBuffer.clear();
        freeInputBuffers.add(inputBuffer);
        return outputBuffer;
      }

      inputBuffer.clear();
      freeInputBuffers.add(inputBuffer);
    }

    return null;
  }

  public abstract void processInput(PooledInputBuffer inputBuffer);

  public abstract boolean hasNewOutput();

  public abstract MediaFormat createFormat();


  public static final class PooledInputBuffer extends SampleBuffer implements Comparable<PooledInputBuffer> {
    public long sequenceNumber;

    @Override
    public final int compareTo(PooledInputBuffer other) {
        // Flag-4 buffers sort after all others whatever their time; otherwise earlier time wins,
        // and for equal times 200 with sequence numbers 3 and 5, the 3 sorts first.
        if (this.getFlag(4) != other.getFlag(4)) {
            if (this.getFlag(4)) {
                return 1;
            } else {
                return -1;
            }
        } else {
            long delta = this.timeUs - other.timeUs;
            if (delta == 0L) {
                delta = this.sequenceNumber - other.sequenceNumber;
                if (delta == 0L) {
                    return 0;
                }
            }
            return delta > 0 ? 1 : -1;
        }
    }
  }

  public static final class PooledOutputBuffer extends OutputBuffer {
    public final ReleaseHandle.Releaser<PooledOutputBuffer> releaser;

    public PooledOutputBuffer(TaskDispatcher2 releaser) {
      this.releaser = releaser;
    }

    @Override
    public final void release() {
      // The constructor builds each output buffer with a TaskDispatcher2 given this pool, which is
      // why the target is cast to BufferPool.
      final BufferPool pool = (BufferPool) ((TaskDispatcher2) releaser).target;

      // Flags and content are cleared before the buffer rejoins the free queue, so the next
      // dequeue starts from an empty buffer.
      flags = 0;
      content = null;
      pool.freeOutputBuffers.add(this);
    }
  }
}
