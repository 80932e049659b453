/*
 * Declares a Retrofit service with four methods. Each method POSTs a JSON request body to a
 * relative API path and returns a Call that has not yet been executed. Three of them resolve to
 * PkgResponse for load or bundle requests, and one resolves to SendSmsresponse for transactional
 * SMS.
 */
package com.eldetec.digikhata.activity.wallet.Interface;

import com.eldetec.digikhata.activity.wallet.items.EasyLoad;
import com.eldetec.digikhata.activity.wallet.items.EasyLoadReqjson;
import com.eldetec.digikhata.activity.wallet.items.PkgResponse;
import com.eldetec.digikhata.activity.wallet.items.SendMsgItem;
import com.eldetec.digikhata.activity.wallet.items.SendSmsresponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DigiCash {

    @POST("api/telenorEasyLoadApi")
    Call<PkgResponse> telenorload(@Body EasyLoadReqjson postbody);

    @POST("api/telenorRechargeBundle")
    Call<PkgResponse> createPost(
            @Body EasyLoad post
    );

    @POST("api/zong/bundlesSubscription")
    Call<PkgResponse> createZong(
            @Body EasyLoad post
    );

    @POST("api/sms/transactional")
    Call<SendSmsresponse> SendSms(
            @Body SendMsgItem post
    );
}
