/*
 * Wraps a list of strings and adds no other behavior.
 */
package br.com.dormerix.zonaazul.model

class PartsGroup(val list: List<String>)
