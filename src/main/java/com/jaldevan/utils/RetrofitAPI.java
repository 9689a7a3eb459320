/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. A Retrofit instance built
 * elsewhere turns each method into a Call, and the method's relative path is resolved against that
 * instance's base URL. Every method issues a POST: form-encoded methods send a string map as
 * URL-encoded fields, and multipart methods send RequestBody map entries plus optional file parts.
 * The methods share no state, but each returned Call runs only once, through execute or enqueue,
 * and must be cloned to retry. Replies are parsed into several different response types, so the
 * declared generic type decides how each body is read.
 */
package com.jaldevan.utils;

import com.jaldevan.making.fragment.PendingDemoVisit;
import com.jaldevan.model.AwardReward;
import com.jaldevan.model.Bank;
import com.jaldevan.model.BankAccountDetails;
import com.jaldevan.model.BankNew;
import com.jaldevan.model.BaseResponseProductList;
import com.jaldevan.model.BaseResponseRespVoucher;
import com.jaldevan.model.BaseResponseRetrofit;
import com.jaldevan.model.BaseResponseVoucherDiscount;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.BaseRetroResponseUpdated;
import com.jaldevan.model.BaseRetroResponsesec;
import com.jaldevan.model.BaseRetrofitResp;
import com.jaldevan.model.BaseRetrofitRespSlabpoint;
import com.jaldevan.model.BaseRetrofitRespTotalpoint;
import com.jaldevan.model.BaseRetrofitResponse;
import com.jaldevan.model.Category;
import com.jaldevan.model.CollectionList;
import com.jaldevan.model.CollectionType;
import com.jaldevan.model.CropDetails;
import com.jaldevan.model.CropSchedule;
import com.jaldevan.model.DailyReportList;
import com.jaldevan.model.DailyTask;
import com.jaldevan.model.DailyTaskReceived;
import com.jaldevan.model.DealerName;
import com.jaldevan.model.DealerNameNew;
import com.jaldevan.model.DealerNameReport;
import com.jaldevan.model.DealerOutstanding;
import com.jaldevan.model.DealerRegistration;
import com.jaldevan.model.DealerwiseOutstanding;
import com.jaldevan.model.DispatchList;
import com.jaldevan.model.Documents;
import com.jaldevan.model.EmployeeReport;
import com.jaldevan.model.ExpenseDate;
import com.jaldevan.model.ExpenseParameters;
import com.jaldevan.model.Expenses;
import com.jaldevan.model.FarmerDetails;
import com.jaldevan.model.FarmerProfileModel;
import com.jaldevan.model.Gallery;
import com.jaldevan.model.GetBoxDetailModel;
import com.jaldevan.model.HolidayDetails;
import com.jaldevan.model.ImageCategoryWise;
import com.jaldevan.model.IrrigationType;
import com.jaldevan.model.Leave;
import com.jaldevan.model.License;
import com.jaldevan.model.Meeting;
import com.jaldevan.model.ModelDailyTrans;
import com.jaldevan.model.ModelDealerlist;
import com.jaldevan.model.ModelOFormLink;
import com.jaldevan.model.ModelOFormState;
import com.jaldevan.model.ModelReportingPersonName;
import com.jaldevan.model.OFormsDetails;
import com.jaldevan.model.Observation;
import com.jaldevan.model.OrderList;
import com.jaldevan.model.OrganizationChart;
import com.jaldevan.model.PlotDetails;
import com.jaldevan.model.Product;
import com.jaldevan.model.ProductAutoComplete;
import com.jaldevan.model.ProductCategory;
import com.jaldevan.model.ProductLanguage;
import com.jaldevan.model.ProductMaster;
import com.jaldevan.model.ProductQrModel;
import com.jaldevan.model.RedeemPointList;
import com.jaldevan.model.Scheme;
import com.jaldevan.model.SchemeSpinner;
import com.jaldevan.model.SocialMedia;
import com.jaldevan.model.SocialMediaForProductDetails;
import com.jaldevan.model.SprayType;
import com.jaldevan.model.Stage;
import com.jaldevan.model.Suggestion;
import com.jaldevan.model.TargetAchievement;
import com.jaldevan.model.Vehicle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Some paths are named by more than one method: getCropDetails, getGalleryDetails,
 * getTalukaWiseOutletForOrder, getTalukaWiseOutletForOrder_new, placeOrder and
 * getReportingEmployeeNames. Those methods differ only in how the request is encoded or how the
 * same reply is parsed, so a server change to one of these paths affects every method that names
 * it.
 */
public interface RetrofitAPI {

    /**
     * Takes no arguments, so the POST carries no fields. The reply from the crop details path is
     * read here as a list of AwardReward, while getCropDetails() reads the same path as
     * CropDetails.
     */
    @POST("getCropDetails")
    Call<BaseRetroResponse<ArrayList<AwardReward>>> getArticle();


    /**
     * Multipart upload. Every map entry becomes a part named by its key, and each element of
     * shop_image becomes its own part, followed by the currentImg array. Retrofit skips null list
     * or array elements and a null array, but a null map or a null map value makes it throw
     * IllegalArgumentException.
     */
    @Multipart
    @POST("pin_location")
    Call<BaseRetrofitResponse> pin_location(@PartMap() Map<String, RequestBody> partMap,
                                            @Part ArrayList<MultipartBody.Part> shop_image,
                                            @Part MultipartBody.Part currentImg[]);

    /**
     * Has the same multipart shape as pin_location without the currentImg array, so only the map
     * parts and the shop_image list go out.
     */
    @Multipart
    @POST("update_pin_location")
    Call<BaseRetrofitResponse> update_pin_location(@PartMap() Map<String, RequestBody> partMap,
                                                   @Part ArrayList<MultipartBody.Part> shop_image);

    /**
     * Sends a single image part, which Retrofit omits when it is null. The payload is typed as
     * String. addInoutDetails posts to the path without the _new suffix and sends map parts only.
     */
    @Multipart
    @POST("add_in_out_details_new")
    Call<BaseRetroResponse<String>> addInoutDetailsUpdated(@PartMap() Map<String, RequestBody> partMap , @Part MultipartBody.Part currentImg);

    /**
     * The reply uses the BaseRetrofitResp wrapper, not BaseRetroResponse.
     */
    @FormUrlEncoded
    @POST("user_login")
    Call<BaseRetrofitResp> userLogin(@FieldMap Map<String, String> params);


    /**
     * Form-encoded: each map entry becomes one URL-encoded field. Retrofit throws
     * IllegalArgumentException for a null map, key or value, so an absent value has to be left out
     * of the map rather than stored as null.
     */
    @FormUrlEncoded
    @POST("getProductDetailsByProductId")
    Call<BaseRetroResponse<ArrayList<ProductLanguage>>> getProductDetailsByProductId(@FieldMap Map<String, String> params);


    /**
     * No file part is declared, so the request still goes out as multipart/form-data, with one
     * text part per map entry.
     */
    @Multipart
    @POST("add_in_out_details")
    Call<BaseRetroResponse<String>> addInoutDetails(@PartMap Map<String, RequestBody> partMap);

    /**
     * Bodyless lookup; the reply is read as a list of IrrigationType.
     */
    @POST("getIrrigationTypeDetails")
    Call<BaseRetroResponse<ArrayList<IrrigationType>>> getIrrigationTypeDetails();

    /**
     * Uses the same path as getArticle(); here the list elements are read as CropDetails.
     */
    @POST("getCropDetails")
    Call<BaseRetroResponse<ArrayList<CropDetails>>> getCropDetails();


    /**
     * The reply is parsed as BaseResponseRetrofit<String>, a different response type from the
     * BaseRetroResponse used by most methods here, so its callbacks need their own handling.
     */
    @FormUrlEncoded
    @POST("createOTP")
    Call<BaseResponseRetrofit<String>> createOTP(@FieldMap Map<String, String> params);


    /**
     * The method name drops the _new suffix of the server path it posts to.
     */
    @FormUrlEncoded
    @POST("getCropsSchedule_new")
    Call<BaseRetroResponse<ArrayList<CropSchedule>>> getCropsSchedule(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getPlotDetails")
    Call<BaseRetroResponse<ArrayList<PlotDetails>>> getPlotDetails(@FieldMap Map<String, String> params);


    /**
     * Declared with the raw BaseRetroResponse type, so callers get no typed payload. The same
     * holds for addLocation, addLeaveDetails, submitPaymentDetails, addDailyReport and addGpsInfo.
     */
    @FormUrlEncoded
    @POST("getFarmerVisitCount")
    Call<BaseRetroResponse> getFarmerVisitCount(@FieldMap Map<String, String> params);


    @POST("getStageDetails")
    Call<BaseRetroResponse<ArrayList<Stage>>> getStageDetails();

    @Multipart
    @POST("submitPlotsDetails")
    Call<BaseRetroResponse<String>> submitPlotsDetails(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file, @Part MultipartBody.Part file2, @Part MultipartBody.Part file3, @Part MultipartBody.Part file4);

    @FormUrlEncoded
    @POST("getObservationDetails")
    Call<BaseRetroResponse<ArrayList<Observation>>> getObservationDetails(@FieldMap Map<String, String> params);


    /**
     * The image part may be null and is then left out; the map entries are still sent, and the
     * gallery photos as pictures[].
     */
    @Multipart
    @POST("add_remark")
    Call<BaseRetrofitResponse> addRemark(@PartMap() Map<String, RequestBody> partMap, @Part MultipartBody.Part currentImg, @Part MultipartBody.Part[] pictures);

    @FormUrlEncoded
    @POST("addLocation")
    Call<BaseRetroResponse> addLocation(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("addLeaveDetails")
    Call<BaseRetroResponse> addLeaveDetails(@FieldMap Map<String, String> partMap);

    /**
     * getLeaveDetails, getAssignedLeaveList and getLeaveType all parse the Leave model, so a field
     * change in Leave touches all three replies.
     */
    @FormUrlEncoded
    @POST("getLeaveDetails")
    Call<BaseRetroResponse<ArrayList<Leave>>> getLeaveDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getAssignedLeaveList")
    Call<BaseRetroResponse<ArrayList<Leave>>> getAssignedLeaveList(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getAccountDetails")
    Call<BaseRetroResponse<ArrayList<BankAccountDetails>>> getAccountDetails(@FieldMap Map<String, String> params);

    /**
     * Posts with no body and returns Bank, while getBankDetailsUpdated posts fields to the _new
     * path and returns BankNew.
     */
    @POST("getBankDetails")
    Call<BaseRetroResponse<ArrayList<Bank>>> getBankDetails();

    @FormUrlEncoded
    @POST("getBankDetails_new")
    Call<BaseRetroResponse<ArrayList<BankNew>>> getBankDetailsUpdated(@FieldMap Map<String, String> params);


    @POST("getLeaveType")
    Call<BaseRetroResponse<ArrayList<Leave>>> getLeaveType();


    @FormUrlEncoded
    @POST("getVehicleType")
    Call<BaseRetroResponse<ArrayList<Vehicle>>> getVehicleType(@FieldMap Map<String, String> params);


    /**
     * Posts stock fields; the only result is a String payload.
     */
    @FormUrlEncoded
    @POST("addStock")
    Call<BaseRetroResponse<String>> addStock(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getHoliday")
    Call<BaseRetroResponse<ArrayList<HolidayDetails>>> getHoliday(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getProductStock")
    Call<BaseRetroResponse<ArrayList<Product>>> getProductStock(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getExpenses")
    Call<BaseRetroResponse<ArrayList<Expenses>>> getExpenses(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getExpenseParameters")
    Call<BaseRetroResponse<ArrayList<ExpenseParameters>>> getExpenseParameters(@FieldMap Map<String, String> params);


    @POST("getSprayType")
    Call<BaseRetroResponse<ArrayList<SprayType>>> getSprayType();


    @FormUrlEncoded
    @POST("add_expense_details")
    Call<BaseRetroResponse<String>> addExpenseDetails(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("updateLeaveStatus")
    Call<BaseRetroResponse<String>> updateLeaveStatus(@FieldMap Map<String, String> params);


    /**
     * The element type comes from the com.jaldevan.making.fragment package rather than
     * com.jaldevan.model like the other replies.
     */
    @FormUrlEncoded
    @POST("getPendingPlot")
    Call<BaseRetroResponse<ArrayList<PendingDemoVisit>>> getPendingPlotVisits(@FieldMap Map<String, String> params);


    /**
     * Bodyless call whose reply is read as SchemeSpinner elements, which sit beside the Scheme
     * list returned by getSchemes.
     */
    @POST("getSchemeDates")
    Call<BaseRetroResponse<ArrayList<SchemeSpinner>>> getSchemesDates();


    @FormUrlEncoded
    @POST("getSchemes")
    Call<BaseRetroResponse<ArrayList<Scheme>>> getSchemes(@FieldMap Map<String, String> params);

    /**
     * getGalleryDetails and getGalleryDetailsUpdated post to the same path and read the reply
     * inside BaseRetroResponseUpdated, as ImageCategoryWise or as Gallery respectively.
     */
    @FormUrlEncoded
    @POST("getGalleryDetails")
    Call<BaseRetroResponseUpdated<ArrayList<ImageCategoryWise>>> getGalleryDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getGalleryDetails")
    Call<BaseRetroResponseUpdated<ArrayList<Gallery>>> getGalleryDetailsUpdated(@FieldMap Map<String, String> params);

    /**
     * Posts to getGalleryDetailsNew and reads ImageCategoryWise inside BaseRetroResponse, unlike
     * the two BaseRetroResponseUpdated calls above.
     */
    @FormUrlEncoded
    @POST("getGalleryDetailsNew")
    Call<BaseRetroResponse<ArrayList<ImageCategoryWise>>> getGalleryDetailsNewUpdated(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getAwardRewardDetails")
    Call<BaseRetroResponse<ArrayList<AwardReward>>> getAwardRewardDetails(@FieldMap Map<String, String> params);

    /**
     * The payload is a single ModelDailyTrans object, not a list. The parameter is named partMap
     * but is sent as form fields.
     */
    @FormUrlEncoded
    @POST("getLastTransaction")
    Call<BaseRetroResponse<ModelDailyTrans>> getLastTransaction(@FieldMap Map<String, String> partMap);


    /**
     * The element type is written fully qualified even though EmployeeReport is imported; both
     * forms resolve to the same class.
     */
    @FormUrlEncoded
    @POST("getEmployeeActivityDetails")
    Call<BaseRetroResponse<ArrayList<com.jaldevan.model.EmployeeReport>>> getEmployeeActivityDetails(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getFarmerList")
    Call<BaseRetroResponse<ArrayList<FarmerDetails>>> getFarmerList(@FieldMap Map<String, String> params);

    /**
     * Returns the same FarmerDetails type as getFarmerList().
     */
    @FormUrlEncoded
    @POST("getFarmerDetails")
    Call<BaseRetroResponse<ArrayList<FarmerDetails>>> getFarmerDetails(@FieldMap Map<String, String> params);

    /**
     * Six file parts follow the map in the declared order, and Retrofit omits each null one.
     */
    @Multipart
    @POST("submitObservationsDetails")
    Call<BaseRetroResponse<String>> submitObservationsDetails(@PartMap() Map<String, RequestBody> params, @Part MultipartBody.Part file, @Part MultipartBody.Part file2, @Part MultipartBody.Part file3, @Part MultipartBody.Part file4, @Part MultipartBody.Part file5, @Part MultipartBody.Part file6);


    @POST("getMeetingType")
    Call<BaseRetroResponse<ArrayList<Meeting>>> getMeetingType();


    /**
     * The result is only a String payload; the method itself adds nothing to interpret it.
     */
    @FormUrlEncoded
    @POST("checkExpensesExist")
    Call<BaseRetroResponse<String>> checkExpensesExist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getDealerwiseOutstanding")
    Call<BaseRetroResponse<ArrayList<DealerwiseOutstanding>>> getDealerwiseOutstanding(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCollectionList")
    Call<BaseRetroResponse<ArrayList<CollectionList>>> getCollectionList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCollectionType")
    Call<BaseRetroResponse<ArrayList<CollectionType>>> getCollectionType(@FieldMap Map<String, String> params);


    /**
     * Unlike the other multipart calls, the part map holds plain Strings. Each value therefore
     * passes through the converter configured on the Retrofit instance to become a part body,
     * instead of being sent as a ready RequestBody.
     */
    @Multipart
    @POST("submitPaymentDetails")
    Call<BaseRetroResponse> submitPaymentDetails(@PartMap() Map<String, String> partMap, @Part
            MultipartBody.Part currentImg[]);

    /**
     * The payload is one ExpenseDate object rather than a list.
     */
    @FormUrlEncoded
    @POST("getExpensesStatus")
    Call<BaseRetroResponse<ExpenseDate>> getExpensesDateStatus(@FieldMap Map<String, String> params);


    /**
     * Posts to the outlet path that getDealerListForReport also uses; here the reply is read as
     * DealerName.
     */
    @FormUrlEncoded
    @POST("getTalukaWiseOutletForOrder")
    Call<BaseRetroResponse<ArrayList<DealerName>>> getTalukaWiseOutletForOrder(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getDealerDocuments")
    Call<BaseRetroResponse<ArrayList<DealerRegistration>>> getDealerDocuments(@FieldMap Map<String, String> params);

    /**
     * Calls the addDocuments path. The method is named submitDocuments and sends two file parts,
     * each omitted when null.
     */
    @Multipart
    @POST("addDocuments")
    Call<BaseRetroResponse<String>> submitDocuments(@PartMap() Map<String, RequestBody> params, @Part MultipartBody.Part file1, @Part MultipartBody.Part file2);

    /**
     * Reads DealerRegistration like getDealerDocuments but from a different path.
     */
    @FormUrlEncoded
    @POST("getInsertedDealerDocuments")
    Call<BaseRetroResponse<ArrayList<DealerRegistration>>> getInsertedDealerDocuments(@FieldMap Map<String, String> params);


    /**
     * The elements are Category objects even though the path names products.
     */
    @FormUrlEncoded
    @POST("getProductsForStock")
    Call<BaseRetroResponse<ArrayList<Category>>> getProductsForStock(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getOrderList")
    Call<BaseRetroResponse<ArrayList<OrderList>>> getOrderList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getDispatchDetails")
    Call<BaseRetroResponse<ArrayList<DispatchList>>> getDispatchDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getProductsForSearch")
    Call<BaseRetroResponse<ArrayList<ProductAutoComplete>>> getProductsForSearch(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getSuggestionList")
    Call<BaseRetroResponse<ArrayList<Suggestion>>> getSuggestionList(@FieldMap Map<String, String> params);

    /**
     * The method name differs from its path, addSuggestion.
     */
    @FormUrlEncoded
    @POST("addSuggestion")
    Call<BaseRetroResponse<String>> submitEmployeeSuggestion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("completeDailyTask")
    Call<BaseRetroResponse<String>> completeDailyTask(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getDealerOutstanding")
    Call<BaseRetroResponse<ArrayList<DealerOutstanding>>> getDealerOutstanding(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("addDailyTaskDetails")
    Call<BaseRetroResponse<String>> addDailyTaskDetails(@FieldMap Map<String, String> params);


    /**
     * getDailyReportList and getDailyReportListStatus both parse DailyReportList, one from the
     * report path and one from the status-check path.
     */
    @FormUrlEncoded
    @POST("getDailyReport")
    Call<BaseRetroResponse<ArrayList<com.jaldevan.model.DailyReportList>>> getDailyReportList(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("checkDailyReportStatus")
    Call<BaseRetroResponse<ArrayList<com.jaldevan.model.DailyReportList>>> getDailyReportListStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getDailyTaskList")
    Call<BaseRetroResponse<ArrayList<DailyTask>>> getDailyTaskList(@FieldMap Map<String, String> params);

    /**
     * The method name reorders the words of its path, getDailyTaskListRecived, which must stay
     * spelled as the server expects.
     */
    @FormUrlEncoded
    @POST("getDailyTaskListRecived")
    Call<BaseRetroResponse<ArrayList<DailyTaskReceived>>> getReceivedDailyTaskList(@FieldMap Map<String, String> params);


    /**
     * The payload is a single TargetAchievement, the same type getEmployeeTargetAchievement reads
     * from the reminder path.
     */
    @FormUrlEncoded
    @POST("getEmployeeAchievement")
    Call<BaseRetroResponse<TargetAchievement>> getEmployeeAchievement(@FieldMap Map<String, String> params);


    /**
     * Posts to the same _new path as getTalukaWiseOutletForOrderNewForOutletDetails; this method
     * reads DealerName and that one reads DealerNameNew.
     */
    @FormUrlEncoded
    @POST("getTalukaWiseOutletForOrder_new")
    Call<BaseRetroResponse<ArrayList<DealerName>>> getTalukaWiseOutletForOrderNew(@FieldMap Map<String, String> params);


    /**
     * Reads the same DealerName type as the taluka outlet calls, from the all-outlet path.
     */
    @FormUrlEncoded
    @POST("getAllOutletList")
    Call<BaseRetroResponse<ArrayList<DealerName>>> getAllOutletList(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getTalukaWiseOutletForOrder_new")
    Call<BaseRetroResponse<ArrayList<DealerNameNew>>> getTalukaWiseOutletForOrderNewForOutletDetails(@FieldMap Map<String, String> params);


    /**
     * Declared with the raw BaseRetroResponse type, so callers get no typed payload.
     */
    @FormUrlEncoded
    @POST("addDailyReport")
    Call<BaseRetroResponse> addDailyReport(@FieldMap Map<String, String> params);

    /**
     * Form-encoded fields; the reply is read as a list of Documents.
     */
    @FormUrlEncoded
    @POST("getDocuments")
    Call<BaseRetroResponse<ArrayList<Documents>>> getDocuments(@FieldMap Map<String, String> params);


    //==create order apis
    @FormUrlEncoded
    @POST("getCategoriesForOrder")
    Call<BaseRetroResponse<ArrayList<ProductCategory>>> getCategoriesForOrder(@FieldMap Map<String, String> params);


    /**
     * The method name differs from its path, getAllProductDetail, and each element is parsed as
     * ProductMaster.
     */
    @FormUrlEncoded
    @POST("getAllProductDetail")
    Call<BaseRetroResponse<ArrayList<ProductMaster>>> getProductDetailRatesNew(@FieldMap Map<String, String> params);


    /**
     * placeOrderUpdated and placeOrder both post to placeOrder. This one sends multipart with one
     * optional file part, and the next sends form-encoded fields with no file, so the server
     * receives a different content type from each.
     */
    @Multipart
    @POST("placeOrder")
    Call<BaseRetroResponse<String>> placeOrderUpdated(
            @PartMap() Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * Form-encoded variant of placeOrder; every value in the map must be non-null.
     */
    @FormUrlEncoded
    @POST("placeOrder")
    Call<BaseRetroResponse<String>> placeOrder(
            @FieldMap Map<String, String> params);


    /**
     * Declared with the raw BaseRetroResponse type, so callers get no typed payload.
     */
    @FormUrlEncoded
    @POST("addGpsInfo")
    Call<BaseRetroResponse> addGpsInfo(
            @FieldMap Map<String, String> params);

    /**
     * This group of calls declares List rather than ArrayList as the payload type, so the concrete
     * list class is left to the converter.
     */
    @FormUrlEncoded
    @POST("getAuthorizedDealer")
    Call<BaseRetroResponse<List<ModelDealerlist>>> getAuthorizedDealer(
            @FieldMap Map<String, String> params);



    /**
     * The reply is read through BaseRetroResponsesec rather than BaseRetroResponse.
     */
    @FormUrlEncoded
    @POST("getProductQrDetails")
    Call<BaseRetroResponsesec<List<ProductQrModel>>> getProductQrDetails(
            @FieldMap Map<String, String> params);

    /**
     * The response type BaseResponseProductList takes no type argument, so its shape is fixed by
     * that class.
     */
    @FormUrlEncoded
    @POST("getProductScanList")
    Call<BaseResponseProductList> getProductScanList(
            @FieldMap Map<String, String> params);


    /**
     * The response type BaseResponseRespVoucher takes no type argument, so its shape is fixed by
     * that class.
     */
    @FormUrlEncoded
    @POST("getVoucherList")
    Call<BaseResponseRespVoucher> getVoucherList(
            @FieldMap Map<String, String> params);


    /**
     * The third method on the taluka outlet path; its reply is parsed as DealerNameReport.
     */
    @FormUrlEncoded
    @POST("getTalukaWiseOutletForOrder")
    Call<BaseRetroResponse<ArrayList<DealerNameReport>>> getDealerListForReport(@FieldMap Map<String, String> params);



    @FormUrlEncoded
    @POST("getLicense")
    Call<BaseRetroResponse<ArrayList<License>>> getLicenseDetails(@FieldMap Map<String, String> params);


    /**
     * The method name differs from its path, getParentUsers, and each element is parsed as
     * OrganizationChart.
     */
    @FormUrlEncoded
    @POST("getParentUsers")
    Call<BaseRetroResponse<ArrayList<OrganizationChart>>> getOrganizationReportList(@FieldMap Map<String, String> params);


    /**
     * DeliveryComplete posts to updateDeliveryStatus and approvedAndCancelOrder posts to
     * updateOrderStatus. Both return only a String payload.
     */
    @FormUrlEncoded
    @POST("updateDeliveryStatus")
    Call<BaseRetroResponse<String>> DeliveryComplete(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("updateOrderStatus")
    Call<BaseRetroResponse<String>> approvedAndCancelOrder(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getSocialMedia")
    Call<BaseRetroResponse<List<SocialMedia>>> getSocialMedia(
            @FieldMap Map<String, String> params);


    /**
     * Posts to getProductSocialMedia and reads SocialMediaForProductDetails, a different type from
     * getSocialMedia's SocialMedia.
     */
    @FormUrlEncoded
    @POST("getProductSocialMedia")
    Call<BaseRetroResponse<List<SocialMediaForProductDetails>>> getSocialMediaForProductDetails(
            @FieldMap Map<String, String> params);

    /**
     * The result is only a String payload.
     */
    @FormUrlEncoded
    @POST("insertRedeemDetails")
    Call<BaseRetroResponse<String>> insertRedeemDetails(
            @FieldMap Map<String, String> params);



    @FormUrlEncoded
    @POST("getRedeemDealerList")
    Call<BaseRetroResponse<List<RedeemPointList>>> getRedeemDealerList(
            @FieldMap Map<String, String> params);


    /**
     * getOFormList and getOFormState read different O-form models from separate paths.
     */
    @FormUrlEncoded
    @POST("getOFormList")
    Call<BaseRetroResponse<List<ModelOFormLink>>> getOFormList(
            @FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getOFormState")
    Call<BaseRetroResponse<List<ModelOFormState>>> getOFormState(
            @FieldMap Map<String, String> params);




    /**
     * The method name differs from its path, getOrganizationContactDetails, and each element is
     * parsed as OFormsDetails.
     */
    @FormUrlEncoded
    @POST("getOrganizationContactDetails")
    Call<BaseRetroResponse<ArrayList<OFormsDetails>>> getOFormDetails(
            @FieldMap Map<String, String> params);

    /**
     * The reply is parsed straight into BaseRetrofitRespTotalpoint, with no generic payload type.
     */
    @FormUrlEncoded
    @POST("getTotalPointsOfFarmer")
    Call<BaseRetrofitRespTotalpoint> getTotalPointsOfFarmer(
            @FieldMap Map<String, String> params);

    /**
     * Reads FarmerProfileModel, not the FarmerDetails type used by getFarmerList.
     */
    @FormUrlEncoded
    @POST("getFarmerDetailsForProfile")
    Call<BaseRetroResponse<List<FarmerProfileModel>>> getFarmerDetailsForProfile(
            @FieldMap Map<String, String> params);

    /**
     * Despite the get name, the call returns only a String payload.
     */
    @FormUrlEncoded
    @POST("getEarnPoints")
    Call<BaseRetroResponse<String>> getEarnPoints(
            @FieldMap Map<String, String> params);


    /**
     * The reply is parsed straight into BaseRetrofitRespSlabpoint, with no generic payload type.
     */
    @FormUrlEncoded
    @POST("getRedeemSlabList")
    Call<BaseRetrofitRespSlabpoint> getRedeemSlabList(
            @FieldMap Map<String, String> params);


    /**
     * The payload is a single TargetAchievement read from the reminder path.
     */
    @FormUrlEncoded
    @POST("getEmployeeAchievementForTargetReminder")
    Call<BaseRetroResponse<TargetAchievement>> getEmployeeTargetAchievement(@FieldMap Map<String, String> params);


    /**
     * Sends the map parts with one image part, which is omitted when null, to
     * updateInvalidQrPhoto.
     */
    @Multipart
    @POST("updateInvalidQrPhoto")
    Call<BaseRetroResponse<String>> invalidProduct(
            @PartMap() Map<String, RequestBody> partMap,
            @Part MultipartBody.Part currentImg);


    //discount api
    @FormUrlEncoded
    @POST("getDiscountFromFarmerToDealer")
    Call<BaseResponseVoucherDiscount> getDiscountFromFarmerToDealer(
            @FieldMap Map<String, String> params);



    //tracking api

    @FormUrlEncoded
    @POST("getReportingEmployeeNames")
    Call<BaseRetroResponse<ArrayList<ModelReportingPersonName>>> getReportingEmployeeNames(
            @FieldMap Map<String, String> params);


    /**
     * The reply is parsed straight into GetBoxDetailModel, with no generic type. The following
     * getEmployeeDailyTask posts to the same path as getReportingEmployeeNames and reads the same
     * element type.
     */
    @FormUrlEncoded
    @POST("getBoxQrDetails")
    Call<GetBoxDetailModel> getDeliveryBoxDetail(
            @FieldMap Map<String, String> params);


    //tracking api

    @FormUrlEncoded
    @POST("getReportingEmployeeNames")
    Call<BaseRetroResponse<ArrayList<ModelReportingPersonName>>> getEmployeeDailyTask(
            @FieldMap Map<String, String> params);

}
