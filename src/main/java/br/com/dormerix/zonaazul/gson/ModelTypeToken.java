/*
 * Captures ModelWrapper as a Gson type, through TypeToken's subclass mechanism, for registering
 * its adapter.
 */
package br.com.dormerix.zonaazul.gson;

import app.result.ModelWrapper;

import com.google.gson.reflect.TypeToken;

class ModelTypeToken extends TypeToken<ModelWrapper> {
    public ModelTypeToken() {}
}
