/*
 * Retrofit endpoints for searching vehicle brands and models, walking brand, model, year and
 * version, car valuation, and managing a vehicle's pictures and ad. Path values are URL-encoded by
 * Retrofit, so an id containing "/" is sent as %2F and stays one segment.
 */
package api;

import br.com.dormerix.zonaazul.model.UploadStatus;
import br.com.dormerix.zonaazul.model.UploadUrl;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleBrand;
import br.com.dormerix.zonaazul.model.VehicleBrandModel;
import br.com.dormerix.zonaazul.model.VehicleBrandModelBody;
import br.com.dormerix.zonaazul.model.VehicleBrandModelYears;
import br.com.dormerix.zonaazul.model.VehiclePictureBody;
import br.com.dormerix.zonaazul.model.VehiclePriceBody;
import br.com.dormerix.zonaazul.model.VehicleVersion;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

public interface VehicleApi {

    /**
     * The search calls are form-encoded POSTs, so the query text travels in the body rather than
     * the URL.
     */
    @FormUrlEncoded
    @POST("vehicles/brands/search")
    Call<List<VehicleBrand>> searchVehicleBrands(@Field("query") String query);

    @FormUrlEncoded
    @POST("vehicles/models/search")
    Call<List<VehicleBrand>> searchVehicleModels(
            @Field("query") String query,
            @Field("vehicleType") String vehicleType
    );

    /**
     * The years list must be fetched before getVehicleVersions, which takes one of those years as
     * its third path segment.
     */
    @GET("vehicles/brand/{brandId}/model/{modelId}/years")
    Call<List<Integer>> getVehicleModelYears(
            @Path("brandId") String brandId,
            @Path("modelId") String modelId
    );

    @GET("vehicles/brand/{brandId}/model/{modelId}/years/{year}/versions")
    Call<List<VehicleVersion>> getVehicleVersions(
            @Path("brandId") String brandId,
            @Path("modelId") String modelId,
            @Path("year") Integer year
    );

    @FormUrlEncoded
    @POST("car-valuation/search")
    Call<List<VehicleBrand>> searchCarValuationBrands(@Field("query") String query);

    @POST("car-valuation/detail")
    Call<VehicleBrandModelYears> getCarValuationDetail(
            @Body VehicleBrandModelBody body
    );

    @POST("car-valuation/price")
    Call<VehicleBrandModel> getCarValuationPrice(
            @Body VehiclePriceBody body
    );

    /**
     * The picture calls send a VehiclePictureBody as JSON. One posts the picture data directly,
     * and the other asks the server for an upload URL.
     */
    @POST("vehicle/{id}/picture")
    Call<UploadStatus> uploadVehiclePicture(
            @Path("id") Long id,
            @Body VehiclePictureBody body
    );

    @POST("vehicle/{id}/picture/upload-url")
    Call<UploadUrl> getVehiclePictureUploadUrl(
            @Path("id") Long id,
            @Body VehiclePictureBody body
    );

    @POST("vehicle/{id}/ad")
    Call<Void> postVehicleAd(@Path("id") Long id);

    @GET("vehicle/{id}")
    Call<Vehicle> getVehicle(@Path("id") Long id);

    /**
     * position is a String path segment naming which picture to remove from the vehicle.
     */
    @DELETE("vehicle/{id}/picture/{position}")
    Call<Void> deleteVehiclePicture(
            @Path("id") Long id,
            @Path("position") String position
    );

    @GET("vehicles/years")
    Call<List<Integer>> getVehicleYears();
}
