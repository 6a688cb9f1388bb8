package io.reactivex.internal.subscribers;

/**
 * Fifteen longs of 8 bytes each add 120 bytes to every instance.
 */
public class PaddedVolatileLongs extends QueueDrainSubscriberWip {
    /**
     * Set of long fields for padding.
     */
    public volatile long pad1, pad2, pad3, pad4, pad5, pad6, pad7, pad8,
            pad9, pad10, pad11, pad12, pad13, pad14, pad15;
}
