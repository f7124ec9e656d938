/*
 * Rate-limits messages with a token bucket, but only while AddressUtils reports the backup DNS in
 * use; otherwise allow lets every call through. allow builds one static bucket on first need,
 * divides the timestamp by 1000, and asks tryConsume for one token. tryConsume uses advance to
 * refill the bucket for the time that has passed, then takes the token or refuses at once, without
 * waiting.
 */
package com.calnevio.base.message;

import com.dorlarix.basic.utils.AddressUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MessageLimiter {

    /**
     * Mutable bucket state: limit is the refill rate per time unit, burst the capacity, tokens the
     * current balance, and last the time the balance was last counted up to.
     */
    private static final class Limiter {
        private float limit;
        private long burst;
        private float tokens;
        private long last;
        private long lastEvent;

        public Limiter(float limit, long burst, float tokens, long last, long lastEvent) {
            this.limit = limit;
            this.burst = burst;
            this.tokens = tokens;
            this.last = last;
            this.lastEvent = lastEvent;
        }

        public final long getBurst() {
            return this.burst;
        }

        public final long getLast() {
            return this.last;
        }

        public final float getLimit() {
            return this.limit;
        }

        public final float getTokens() {
            return this.tokens;
        }

        public final void setLast(long last) {
            this.last = last;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof MessageLimiter.Limiter)) {
                return false;
            } else {
                MessageLimiter.Limiter other = (MessageLimiter.Limiter) o;
                if (Float.compare(this.limit, other.limit) != 0) {
                    return false;
                } else if (this.burst != other.burst) {
                    return false;
                } else if (Float.compare(this.tokens, other.tokens) != 0) {
                    return false;
                } else if (this.last != other.last) {
                    return false;
                } else {
                    return this.lastEvent == other.lastEvent;
                }
            }
        }

        public final void setLastEvent(long lastEvent) {
            this.lastEvent = lastEvent;
        }


        public final void setTokens(float tokens) {
            this.tokens = tokens;
        }



        @Override
        public int hashCode() {
            return (((Float.floatToIntBits(this.limit) * 31 + Long.hashCode(this.burst)) * 31 + Float.floatToIntBits(this.tokens)) * 31 + Long.hashCode(this.last)) * 31 + Long.hashCode(this.lastEvent);
        }

        @Override
        @NotNull
        public String toString() {
            return "Limiter(limit=" + this.limit + ", burst=" + this.burst + ", tokens=" + this.tokens + ", last=" + this.last + ", lastEvent=" + this.lastEvent + ")";
        }
    }


    /**
     * @param now 时间戳，内部除以1000后参与计算
     */
    public final boolean allow(long now) {

        // Limiting applies only in backup DNS mode; otherwise every call returns true and the
        // bucket is never touched.
        if(!AddressUtils.instance.isUseBackupDns()){
            return true;
        }
        // Rate 2 and capacity 6. The first argument acts as a rate, not an interval, because
        // advance multiplies elapsed time by it.
        if(limiter==null){
            limiter = createLimiter(2,6);
        }

        Limiter current = limiter;
        if (current == null) {
            throw new IllegalStateException("Required value was null.");
        }
        // Integer division means calls in the same unit see no elapsed time. Example: a first call
        // at 5000 gives 5, which fills the empty bucket to 6 and leaves 5. Six calls in that unit
        // pass, the seventh is refused, and the next unit adds 2 tokens.
        return tryAcquireOne(current, now/1000);

    }

    /**
     * Carries advance's result to tryConsume: the request time, the clamped last time, and the
     * refilled token count.
     */
    private static final class AdvanceReturn {
        private final long now;
        private final long last;
        private final float tokens;


        public AdvanceReturn(long now, long last, float tokens) {
            this.now = now;
            this.last = last;
            this.tokens = tokens;
        }

        public final long getLast() {
            return this.last;
        }

        public final long getNow() {
            return this.now;
        }

        public final float getTokens() {
            return this.tokens;
        }


        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof MessageLimiter.AdvanceReturn)) {
                return false;
            } else {
                MessageLimiter.AdvanceReturn other = (MessageLimiter.AdvanceReturn)o;
                if (this.now != other.now) {
                    return false;
                } else if (this.last != other.last) {
                    return false;
                } else {
                    return Float.compare(this.tokens, other.tokens) == 0;
                }
            }
        }


        @Override
        public int hashCode() {
            return (Long.hashCode(this.now) * 31 + Long.hashCode(this.last)) * 31 + Float.floatToIntBits(this.tokens);
        }

        @Override
        @NotNull
        public String toString() {
            return "AdvanceReturn(now=" + this.now + ", last=" + this.last + ", tokens=" + this.tokens + ")";
        }
    }


    /**
     * One bucket shared by every caller; it stays null until allow first needs it.
     */
    @Nullable
    private static Limiter limiter = null;

    @NotNull
    public static final MessageLimiter instance = new MessageLimiter();


    private MessageLimiter() {
    }

    /**
     * Starts with zero tokens and last at 0, so the first advance sees a large elapsed time and
     * fills the bucket to capacity.
     */
    private Limiter createLimiter(float permitInterval, long bucketSize) {
        return new MessageLimiter.Limiter(permitInterval, bucketSize, 0, 0, 0);
    }

    /**
     * A wait allowance of zero means a request succeeds only when enough tokens are already
     * present.
     */
    private boolean tryAcquire(Limiter limiter, long now, int dropCount) {
        return tryConsume(limiter, now, dropCount, 0);
    }

    private boolean tryAcquireOne(Limiter limiter, long now) {
        return tryAcquire(limiter, now, 1);
    }

    /**
     * @param maxFutureReservation 令牌不足时允许等待的最长时间
     */
    private boolean tryConsume(Limiter limiter, long now, int dropCount, int maxFutureReservation) {
        AdvanceReturn advanced = advance(limiter, now);
        float remaining = advanced.getTokens() - dropCount;
        float waitDuration = 0.0F;
        // A shortfall becomes the time needed to refill it; for example, -1 token at rate 2 gives
        // 0.5.
        if (remaining < 0.0F) {
            waitDuration = divide(-remaining, limiter.getLimit());
        }

        // The request must fit within capacity and its wait must be within the allowance, so with
        // an allowance of 0 any shortfall fails.
        if (dropCount <= limiter.getBurst() && waitDuration <= maxFutureReservation) {
            limiter.setLast(advanced.getNow());
            limiter.setTokens(remaining);
            limiter.setLastEvent((long) (advanced.getNow() + waitDuration));
            return true;
        } else {
            // On refusal the tokens are left unchanged and last keeps its earlier value, so refill
            // time keeps counting for later calls.
            limiter.setLast(advanced.getLast());
            return false;
        }
    }

    private MessageLimiter.AdvanceReturn advance(Limiter limiter, long now) {
        long last;
        // If the clock moved backwards, last is pulled down to now, so elapsed is zero rather than
        // negative and no tokens are removed.
        if (now < limiter.getLast()) {
            last = now;
        } else {
            last = limiter.getLast();
        }

        // Time needed to refill from the balance to capacity; elapsed time is capped at it. With 0
        // tokens, capacity 6 and rate 2, this is 3.
        float maxElapsed = divide(limiter.getBurst() - limiter.getTokens(), limiter.getLimit());
        float elapsed = now - last;
        float delta = multiply(!(elapsed > maxElapsed) ? elapsed : maxElapsed, limiter.getLimit());
        float tokens = limiter.getTokens() + delta;
        // Trims float rounding that would push the balance above capacity.
        if (tokens > (float) limiter.getBurst()) {
            tokens = (float) limiter.getBurst();
        }

        return new MessageLimiter.AdvanceReturn(now, last, tokens);
    }

    private float multiply(float value, float factor) {
        return value * factor;
    }

    private  float divide(float dividend, float divisor) {
        return dividend / divisor;
    }
}
