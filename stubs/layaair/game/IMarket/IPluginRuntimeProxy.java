/*
 * Stand-in for the LayaAir engine's runtime proxy type, which the host app implements; the
 * stand-in engine asks nothing of it.
 */
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
