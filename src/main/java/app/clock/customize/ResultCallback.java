/*
 * Callback whose single method receives an EmojiStaticClockFragment to act on.
 */
package app.clock.customize;

public interface ResultCallback {
   public void deliver (EmojiStaticClockFragment fragment) ;
}
