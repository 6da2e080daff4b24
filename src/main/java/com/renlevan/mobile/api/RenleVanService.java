/*
 * Declares the app's REST calls as a Retrofit interface, which ServiceGenerator.createService
 * turns into a proxy whose relative paths resolve against API_BASE_URL, so "food/mealPlan" becomes
 * API_BASE_URL + "food/mealPlan". Each method only builds a Call, and nothing is sent until the
 * caller runs execute or enqueue; RetrofitCallback can wrap the callback to screen decoded bodies
 * for session errors. Query methods put their arguments in the URL, @Body methods serialize an
 * entity to JSON with Gson, and @Multipart methods send form parts plus a file part. GET responses
 * pass through the shared HTTP cache set up in ServiceGenerator, while POST and DELETE responses
 * are not stored by it.
 */
package com.renlevan.mobile.api;

import com.renlevan.mobile.apientity.BilingEntity;
import com.renlevan.mobile.apientity.BuyProductEntity;
import com.renlevan.mobile.apientity.ChangePasswordEntity;
import com.renlevan.mobile.apientity.CommentEntity;
import com.renlevan.mobile.apientity.CompleteWorkOut;
import com.renlevan.mobile.apientity.ContactEntity;
import com.renlevan.mobile.apientity.CreateAddressObject;
import com.renlevan.mobile.apientity.CreateForumEnity;
import com.renlevan.mobile.apientity.EditFourmApi;
import com.renlevan.mobile.apientity.FacebookEntity;
import com.renlevan.mobile.apientity.ForgotPasswordEntitiy;
import com.renlevan.mobile.apientity.LoginEntity;
import com.renlevan.mobile.apientity.UpdateAddresEntity;
import com.renlevan.mobile.apientity.updatePrductEntity;
import com.renlevan.mobile.apiresponse.BillingAddressResponse;
import com.renlevan.mobile.apiresponse.BlogResponse;
import com.renlevan.mobile.apiresponse.CommanStringResponse;
import com.renlevan.mobile.apiresponse.CommonResponse;
import com.renlevan.mobile.apiresponse.CommonResponseString;
import com.renlevan.mobile.apiresponse.CompareResponse;
import com.renlevan.mobile.apiresponse.EquipmentListResponse;
import com.renlevan.mobile.apiresponse.ExerciseListingResponse;
import com.renlevan.mobile.apiresponse.FaqResponse;
import com.renlevan.mobile.apiresponse.FoodCategoryResponse;
import com.renlevan.mobile.apiresponse.FoodListResponse;
import com.renlevan.mobile.apiresponse.ForumDeatilResponse;
import com.renlevan.mobile.apiresponse.ForumListResponse;
import com.renlevan.mobile.apiresponse.GetCartResponse;
import com.renlevan.mobile.apiresponse.GroceryResponse;
import com.renlevan.mobile.apiresponse.MyOrderResponse;
import com.renlevan.mobile.apiresponse.NotificationResponse;
import com.renlevan.mobile.apiresponse.PoliciesResponse;
import com.renlevan.mobile.apiresponse.ProductListResponse;
import com.renlevan.mobile.apiresponse.ProgressResponse;
import com.renlevan.mobile.apiresponse.QuoteResponse;
import com.renlevan.mobile.apiresponse.RegistrationResponse;
import com.renlevan.mobile.apiresponse.ResponsePersonalise;
import com.renlevan.mobile.apiresponse.ScheduleResponce;
import com.renlevan.mobile.apiresponse.UploadImageResponse;
import com.renlevan.mobile.model.UserModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface RenleVanService {

    /**
     * Every argument is sent as a URL query parameter; Retrofit leaves out one whose value is
     * null, so a null week sends no week key at all instead of an empty value.
     */
    @GET("food/mealPlan")
    Call<FoodListResponse> callFoodList(@Query("userID") String userId,@Query("day") String day,
                                        @Query("foodPreferences") String followPlan,@Query("workoutPreferences") String workOutPlan,@Query("workoutDifficulty") String workDiffculty,
                                        @Query("language") String language,@Query("week") String week);
    @GET("food/foodcategories/")
    Call<FoodCategoryResponse> callFoodCategory(@Query("userID") String userId);


    /**
     * Gson turns the whole UserModel into the JSON body; with the Gson settings used in
     * ServiceGenerator, null fields are omitted rather than sent as null.
     */
    @POST("users/createUserProfile/index.php")
    Call<ResponsePersonalise> callSignUpApi(@Body UserModel userModel);

    /**
     * The keys programtype, preferences and workoutday are lower case here, unlike the camel-case
     * keys of most other calls; Retrofit sends each key exactly as written.
     */
    @GET("workout/getList/")
    Call<ExerciseListingResponse>callWorkOutExcercise(@Query("language") String language
    ,@Query("programtype") String programType,@Query("preferences") String workoutPreference,@Query("workoutday") String workOutDay
    );


    @POST("users/updateAddress/")
    Call<CommonResponse> updateAddressAPI(@Body UpdateAddresEntity updateAddressEntity);

    @POST("users/createAddress/")
    Call<CommonResponse> addAddressApi(@Body CreateAddressObject addressEntity);

    /**
     * Deletes through a GET, so the caching note on callAddCart applies to it as well.
     */
    @GET("users/deleteAddress/")
    Call<CommonResponse> callDeleteAddress(@Query("userID") String userId, @Query("addressID") String addressId);

    @POST("users/appSubscription/")
    Call<ResponsePersonalise> appSubscription(@Body UserModel userModel);

    @POST("forum/commentForum/")
    Call<CommonResponse> callCommentApi(@Body CommentEntity commentEntity);

    @POST("forum/updateForum/")
    Call<CommonResponse> EditForum(@Body EditFourmApi editForumEntity);

    /**
     * offSet is an int here and in callForumListApi but a String in callProductListing; Retrofit
     * sends either as its text form, so 20 becomes offSet=20.
     */
    @GET("blog/listing/")
    Call<BlogResponse> callBlogApi(@Query("userID") String userId,@Query("offSet") int offset
            ,@Query("language") String language,@Query("country") String country);

    /**
     * The language is fixed inside the path, so this call always asks for English; Retrofit keeps
     * the ?language=en part when it resolves the relative URL.
     */
    @GET("faq/getList/?language=en")
    Call<FaqResponse> callFaqApi();

    @POST("contact/contact.php")
    Call<CommonResponse> callContactUsApi(@Body ContactEntity contactUsEntity);

    @POST("forum/createForum/")
    Call<CommonResponse> CreateForumCall(@Body CreateForumEnity createForumEnity);

    @GET("forum/forumDetails/")
    Call<ForumDeatilResponse>callForumDetailsApi(@Query("userID") String userId,@Query("forumID") String forumID);

    @GET("forum/forumListing/")
    Call<ForumListResponse>callForumListApi(@Query("userID") String userId,@Query("offSet") int offSet);

    /**
     * callAboutApi and callPolicyiesApi share the pages/ endpoint; pageType picks the page, this
     * one also sends country, and the two decode the reply into different response classes.
     */
    @GET("pages/")
    Call<CommonResponseString> callAboutApi(@Query("userID") String userId,@Query("language") String language
    ,@Query("country") String country,@Query("pageType") String pageType);


    /**
     * ScalarsConverterFactory, registered before Gson in createService, writes this String body
     * unchanged and the header labels it as JSON, so the caller must pass ready-made JSON text;
     * Gson would instead wrap it in quotes as a JSON string.
     */
    @Headers("Content-Type: application/json")
    @POST("users/progress/imageUpdate/")
    Call<ProgressResponse> callChangeBeforeAfterImages(@Body String jsonObject);

    @GET("users/getBillingAddress/")
    Call<BillingAddressResponse> callGetBilingAddress(@Query("userID") String userId);

   @POST("users/register/")
   @Multipart
    Call<RegistrationResponse> REGISTRATION_RESPONSE_CALL(@Part("name") RequestBody name, @Part("emailAddress") RequestBody email
           , @Part("password") RequestBody password, @Part("facebookId") RequestBody fbId
           , @Part("latitude") RequestBody latitude, @Part("longitude") RequestBody longitude
           , @Part("country") RequestBody country, @Part("state") RequestBody state
           , @Part("city") RequestBody city, @Part("firebaseTokenId") RequestBody fcmId
           , @Part("deviceType") RequestBody deviceType, @Part("dob") RequestBody dob
                          , @Part("fbImageUrl") RequestBody fbImageUrl
           , @Part MultipartBody.Part img);

    /**
     * Same multipart layout as registration, with userID sent as a form part rather than a query
     * parameter; a null image part is left out.
     */
    @Multipart
    @POST("users/editProfile/")
    Call<CommonResponseString> CallEditProfile(@Part("userID") RequestBody user_id,@Part("name") RequestBody name
            ,@Part("latitude") RequestBody latitude,@Part("longitude") RequestBody longitude
            ,@Part("city") RequestBody city,@Part("state") RequestBody state
            ,@Part("country") RequestBody country,@Part("dob") RequestBody dob
            ,@Part MultipartBody.Part image );

    @GET("pages/")
    Call<PoliciesResponse> callPolicyiesApi(@Query("userID")String userID,@Query("language") String language,@Query("pageType") String type);


     @GET("products/productsListing/")
     Call<ProductListResponse>callProductListing(@Query("userID") String userId
            ,@Query("language") String language, @Query("offSet") String offSet);

     /**
      * Changes the cart through a GET: under the default client a success is stored with a
      * 120-minute lifetime, so an identical call within that window can be answered from the cache
      * without reaching the server, while the force-refresh client from createService(..., true)
      * goes to the network whenever the device is online.
      */
     @GET("products/addToCart/")
     Call<CommonResponse>callAddCart(@Query("userID") String userId
            ,@Query("productID") String productId, @Query("quantity") String quantity);

    @GET("products/getCart/")
    Call<GetCartResponse>callGetCartList(@Query("userID") String userId
            ,@Query("language") String language);


    @POST("users/forgotPassword/index.php")
    Call<CommonResponse>ForgotPasswordCall(@Body ForgotPasswordEntitiy forgotPasswordEntitiy);

    @GET("users/logout/")
    Call<CommonResponse> callLogOutApi(@Query("userID") String userId );


     /**
      * Swaps through a GET, so the caching note on callAddCart applies here too.
      */
     @GET("food/swapProducts/")
     Call<CommonResponse> callSwapPrduct(@Query("userID") String userId
             ,@Query("day") String day,@Query("mealFrom") String mealFrom,@Query("mealTo") String mealTo,
            @Query("language") String language,@Query("mealTimings") String mealTimings);

    @GET("food/swapFoodList/")
    Call<FoodListResponse> callSwapListing(@Query("userID") String userId
            ,@Query("mealTimings") String mealTimings,@Query("language") String language,
                                        @Query("foodPreferences") String followPlan);


    @GET("food/grocery/")
    Call<GroceryResponse> callGrocery(@Query("userID") String userId
            ,@Query("language") String languae,@Query("peopleCount") String peopleCount);

    @GET("equitments/getLists")
    Call<EquipmentListResponse> callEqupmentListApi(@Query("workoutday") String workDay
                   ,@Query("programtype") String programType,@Query("preferences") String preferences,
            @Query("language") String language);

    @POST("users/resetPassword/")
    Call<CommonResponse>callChangePassword(@Body ChangePasswordEntity changePasswordEntity);

    /**
     * Removes a cart item through a GET; see the caching note on callAddCart.
     */
    @GET("products/deleteCart/")
    Call<CommonResponse>callDeleteCart(@Query("userID") String userId
            ,@Query("productID") String productId);

    @POST("products/placeOrder/")
    Call<CommanStringResponse>buyProductApi(@Body BuyProductEntity buyProductEntity);

    @POST("products/updateCart/")
     Call<CommonResponse> updateProductApi(@Body updatePrductEntity updatePrductEntity);

    @GET("users/getNotification/")
    Call<NotificationResponse>callNotification(@Query("userID") String userId);

    @POST("users/subscriptionPay/")
    Call<CommonResponse>subscriptionPay(@Body BilingEntity bilingEntity);

    /**
     * The key workOurDifficulty is sent exactly as spelled, which differs from workoutDifficulty
     * in callFoodList, just as workoutPreference differs from workoutPreferences there.
     */
    @GET("users/userPreference/")
    Call<CommonResponse> callUserPreference(@Query("userID") String userId
            ,@Query("workOurDifficulty") String workOurDifficulty
            ,@Query("foodPreferences") String foodPreferences
            ,@Query("workoutPreference") String workoutPreference
            ,@Query("pushNotification") String pushNotification);

    /**
     * The user ID travels as a text part next to the image part, and the file part supplies its
     * own form name.
     */
    @POST("users/updateProfilePicture/index.php")
    @Multipart
    Call<UploadImageResponse>callPhotoUpload(@Part("userID") RequestBody userId, @Part MultipartBody.Part imgFile);

    @GET("users/clientToken/")
    Call<CommanStringResponse>clientToken(@Query("userID") String userId);

    /**
     * The relative path ends in getAllOrders.php/ and is appended to API_BASE_URL as written,
     * trailing slash included.
     */
    @GET("order/getOrder/getAllOrders.php/")
    Call<MyOrderResponse>callgetMyOrder(@Query("userID") String userId
            ,@Query("language") String language);

    @GET("users/userBeforeAfter/")
    Call<CompareResponse>callGetImages(@Query("userID") String userId);


    @GET("motivationalquotes/getList?language=en")
    Call<QuoteResponse>callMotivationalData();

    @GET("users/userCheck/")
    Call<CommonResponse>callCheckUserEmail(@Query("emailAddress") String userEmail);

    /**
     * A DELETE whose values go in the query string; this endpoint and the two progress calls below
     * use the snake-case keys user_id and photo_id, not userID.
     */
    @DELETE("users/progress/imageRemove/")
    Call<ProgressResponse>callDeleteImages(@Query("user_id") String userId,@Query("photo_id") String photoId);


    @GET("users/progress/image/")
    Call<ProgressResponse>callGetAllImages(@Query("user_id") String userId);


    /**
     * Uploads one progress photo: user_id, progress_type, week and weight are text parts and file
     * is the image part.
     */
    @POST("users/progress/imageUpload/")
    @Multipart
    Call<ProgressResponse> CALL_UPLOAD_IMAGE(@Part("user_id") RequestBody user_id, @Part("progress_type") RequestBody progress_type, @Part("week") RequestBody week, @Part("weight") RequestBody weight, @Part MultipartBody.Part file);


    /**
     * A POST with only query parameters: Retrofit sends an empty request body and all three IDs in
     * the URL.
     */
    @POST("forum/deleteForumComment/")
    Call<CommonResponse>callDeleteComment(@Query("userID") String userId, @Query("forumID") String forumID,@Query("commentID") String commentID);

    /**
     * A GET, so the caching note on callAddCart applies.
     */
    @GET("forum/likeForum/")
    Call<CommonResponse> likeForume(@Query("userID") String userId, @Query("forumID") String forumID);

    @POST("users/workoutComplete/")
    Call<CommanStringResponse> completeWorkout(@Body CompleteWorkOut completeWorkOut);


    @GET("excercise/schdule/")
    Call< ScheduleResponce> getExcerciseSchdule(@Query("userID") String userId,@Query("language") String language);


    /**
     * Deletes through a GET; see the caching note on callAddCart.
     */
    @GET("forum/deleteForum/")
    Call<CommonResponse>callDeleteForum(@Query("userID") String userId, @Query("forumID") String forumID);


    /**
     * The Facebook check and the email login both decode into RegistrationResponse, the same type
     * as registration, so all three sign-in paths share one response class.
     */
    @POST("users/userFacebookIdCheck/index.php")
     Call<RegistrationResponse>fbIdCheckCall(@Body FacebookEntity facebookEntity);

    @POST("users/login/index.php")
    Call<RegistrationResponse>loginResponseCall(@Body LoginEntity loginEntity);
}
