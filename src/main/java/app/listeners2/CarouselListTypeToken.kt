/*
 * Gives Gson the full generic type List<Carousel>, which type erasure would otherwise drop.
 */
package app.listeners2

import br.com.dormerix.zonaazul.model.Carousel
import com.google.gson.reflect.TypeToken

class CarouselListTypeToken : TypeToken<List<Carousel>>()
