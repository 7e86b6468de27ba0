/*
 * Builds a call whose request wraps the given RequestData in a DelegatingRequestData and whose
 * response is a ByteArrayResponse over the supplied bytes. It reports ready once constructed, and
 * getBody exposes the same bytes through ByteChannels.
 */
package net.rentarex;

import channel.ByteChannels;

import client.Client;

import http.RequestData;

import response.ByteArrayResponse;
import response.ScopeHost;

public final class ByteArrayCall extends ScopeConfig {
  public final byte[] data;
  public final boolean ready;

  public ByteArrayCall(Client client, RequestData requestData, ScopeHost scopeHost, byte[] data) {
    super(client);
    this.data = data;
    DelegatingRequestData delegating = new DelegatingRequestData(this, requestData);
    this.request = delegating;
    this.response = new ByteArrayResponse(this, data, scopeHost);
    this.ready = true;
  }

  @Override
  public final boolean isReady() {
    return this.ready;
  }

  @Override
  public final Object getBody() {
    return ByteChannels.fromBytes(this.data);
  }
}
