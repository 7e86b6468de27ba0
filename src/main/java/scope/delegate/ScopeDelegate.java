/*
 * ScopeHost that wraps another scope. It forwards settings, states, events, session and logger to
 * that scope. The config and pipeline come from the constructor, and the coroutine context is read
 * once from the wrapped scope. Callers get a view that replaces only configuration and pipeline
 * while sharing the rest of the wrapped host's state.
 */
package scope.delegate;

import host.ScopeHost;

import kotlin.coroutines.CoroutineContext;

import net.rentarex.ScopeConfig;

import options.ScopeLogger;
import options.ScopeOptions;
import options.SessionStatus;

import session.SessionHolder;
import session.SessionState;

import state.StateHolder;

public final class ScopeDelegate extends ScopeHost {
  public final CoroutineContext context;
  public final ScopeConfig config;
  public final SessionState pipeline;
  public final ScopeHost scope;

  public ScopeDelegate(ScopeConfig config, SessionState pipeline, ScopeHost scope) {
    // Calling getClass() on a null reference throws NullPointerException, so a null config or
    // scope fails here rather than on a later call.
    config.getClass();
    scope.getClass();
    this.config = config;
    this.pipeline = pipeline;
    this.scope = scope;
    // This reads the wrapped scope's context once. getCoroutineContext later returns this stored
    // value without asking the scope again.
    this.context = scope.getCoroutineContext();
  }

  @Override
  public final ScopeOptions getSettings() {
    return scope.getSettings();
  }

  @Override
  public final ScopeConfig getConfig() {
    return config;
  }

  @Override
  public final SessionHolder getPipeline() {
    // This returns the SessionState from the constructor, not the wrapped scope's pipeline.
    return pipeline;
  }

  @Override
  public final StateHolder getStates() {
    return scope.getStates();
  }

  @Override
  public final StateHolder getEvents() {
    return scope.getEvents();
  }

  @Override
  public final SessionStatus getSession() {
    return scope.getSession();
  }

  @Override
  public final ScopeLogger getLogger() {
    return scope.getLogger();
  }

  @Override
  public final CoroutineContext getCoroutineContext() {
    return this.context;
  }
}
