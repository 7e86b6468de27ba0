/*
 * Defines the fixed, in-memory set of cities the app knows about; each entry carries an id string,
 * a display name, a three-letter code, a two-letter state abbreviation and two trailing arguments
 * that are null here. CityRepo serves this list through its list property.
 */
package br.com.dormerix.zonaazul.model

/**
 * The order is not alphabetical: São Paulo comes first and Salvador, Joinville and Rio de Janeiro
 * are appended last. Inserting or reordering entries shifts the position of every later city,
 * which matters to anything that picks a city by index.
 */
val cityList: List<City> = listOf(
    City("5bbeb5346ba44b8cc3d8c51a", "São Paulo", "SAO", "SP", null, null),
    City("5bbeb5346ba44b8cc3d8c418", "Americana", "AME", "SP", null, null),
    City("5bbeb5346ba44b8cc3d8c424", "Araraquara", "ARA", "SP", null, null),
    City("5bbeb5346ba44b8cc3d8c438", "Belo Horizonte", "BHZ", "MG", null, null),
    City("5bbeb5346ba44b8cc3d8c45a", "Caucaia", "CAU", "CE", null, null),
    City("5f42ea73c4fc5fa3db97aac1", "Cajazeiras", "CJZ", "PB", null, null),
    City("5bbeb5346ba44b8cc3d8c46a", "Curitiba", "CWB", "PR", null, null),
    City("5bbeb5346ba44b8cc3d8c476", "Fortaleza", "FTZ", "CE", null, null),
    City("5bbeb5346ba44b8cc3d8c496", "Itatiba", "ITA", "SP", null, null),
    City("5bbeb5346ba44b8cc3d8c49b", "Jacarei", "JAC", "SP", null, null),
    City("5bbeb5346ba44b8cc3d8c4a4", "Juazeiro do Norte", "JDN", "CE", null, null),
    City("5bbeb5346ba44b8cc3d8c4a5", "Juiz de Fora", "JZF", "MG", null, null),
    City("5bbeb5346ba44b8cc3d8c4ac", "Limeira", "LIM", "SP", null, null),
    City("5bbeb5346ba44b8cc3d8c4be", "Mogi das Cruzes", "MOG", "SP", null, null),
    City("5bbeb5346ba44b8cc3d8c4f5", "Rio Claro", "RIC", "SP", null, null),
    City("5fbc36c0dfe4f4ff707bc2ec", "Salgueiro", "SGR", "PE", null, null),
    City("5bbeb5346ba44b8cc3d8c4fe", "Santa Bárbara D'Oeste", "SBO", "SP", null, null),
    City("5bbeb5346ba44b8cc3d8c507", "Santo André", "STA", "SP", null, null),
    City("5bbeb5346ba44b8cc3d8c50a", "São Bernardo do Campo", "SBC", "SP", null, null),
    City("5bbeb5346ba44b8cc3d8c50c", "São Carlos", "SCA", "SP", null, null),
    City("5bbeb5346ba44b8cc3d8c52a", "Taubaté", "TAU", "SP", null, null),
    City("5bbeb5346ba44b8cc3d8c4fd", "Salvador", "SSA", "BA", null, null),
    City("5bbeb5346ba44b8cc3d8c4a2", "Joinville", "JVL", "SC", null, null),
    City("5bbeb5346ba44b8cc3d8c4f7", "Rio de Janeiro", "RIO", "RJ", null, null),
);
