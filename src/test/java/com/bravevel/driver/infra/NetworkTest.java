/*
 * Checks the data layer against the test server through the app's UserRepository. Login replies
 * show how a reply turns into an entity or a RequestError, and the contact calls send awkward form
 * values that the server must accept as signed. An upload sends a multipart file and reads it back
 * from the returned url, and the driver's location-sharing flag shows when getUserInfo answers
 * from the local copy. Tests that change server data put it back at the end.
 */
package com.bravevel.driver.infra;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.LiaisonEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.network.RequestError;
import com.bravevel.utils.security.EncryptionUtil;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The data layer against the server stand-in: the reply envelope read by FastJsonResponseBodyConverter,
 * the signing of RequestInterceptor (form and multipart), and UserRepository's local copy of the driver.
 */
public class NetworkTest extends ServerTestBase {

    private static UserRepository repo() {
        return Application.getAppComponent().getUserRepository();
    }

    /**
     * Logs in with Base64-encoded credentials and returns the RequestError that the blocking
     * first() rethrows; a successful login fails the test.
     */
    private static RequestError loginError(String mobile, String password) {
        HashMap<String, String> info = new HashMap<>();
        info.put("mobile", EncryptionUtil.base64Encode(mobile));
        info.put("password", EncryptionUtil.base64Encode(password));
        try {
            repo().reqLogin(info).toBlocking().first();
        } catch (RequestError e) {
            return e;
        }
        throw new AssertionError("login passed");
    }

    @Test
    public void envelopeGivesDataOrRequestError() {
        // returnCode 10000: data (a JSON string) parsed into the entity
        DriverEntity driver = loginAs(TAXI_DRIVER);
        assertEquals("drv-1001", driver.uuid);
        assertFalse(driver.token.isEmpty());
        // any other code: RequestError with the server's code and message
        RequestError wrong = loginError(TAXI_DRIVER, "654321");
        assertEquals(20004, wrong.getReturnCode());
        assertEquals("手机号或密码错误", wrong.getMsg());
        // This number is expected to belong to a frozen account, refused with code 20001.
        RequestError blocked = loginError("13800000003", "123456");
        assertEquals(20001, blocked.getReturnCode());
        assertEquals("账号已被冻结，请联系客服", blocked.getMsg());
    }

    @Test
    public void driverFetchedOnceIsServedLocally() {
        loginAs(CARPOOL_DRIVER);
        // After the refresh, the local copy holds the current flag, and getUserInfo returns that
        // copy from here on.
        repo().refreshUserInfo();
        int shared = repo().getUserInfo().toBlocking().first().realTimeLocation;
        // 1 - shared turns 0 into 1 and 1 into 0, on the server only.
        switchLocationSharing(1 - shared);
        assertEquals(shared, repo().getUserInfo().toBlocking().first().realTimeLocation);
        // The remote read also refreshes the local copy, as the next line shows.
        assertEquals(1 - shared, repo().getUserInfoFromRemote().toBlocking().first().realTimeLocation);
        assertEquals(1 - shared, repo().getUserInfo().toBlocking().first().realTimeLocation);
        // Restores the server flag so later tests see it as it was.
        switchLocationSharing(shared);
    }

    @Test
    public void formFieldsAreSignedAsTheServerChecks() {
        loginAs(CARPOOL_DRIVER);
        // values that need form encoding (and a Base64 '=' pad) keep a signature the server accepts
        String name = "李 四+&=%/？";
        assertEquals("", addContact(name));
        // an empty name goes out as " " and stays out of the signature
        assertEquals("", addContact(""));
        // Both contacts added above are found by name, the blank one by its trimmed name; an
        // earlier leftover with these names would make the count exceed 2.
        List<String> added = new ArrayList<>();
        for (LiaisonEntity c : repo().getContactList().toBlocking().first()) {
            if (name.equals(c.getContactName()) || c.getContactName().trim().isEmpty()) {
                added.add(c.getUuid());
            }
        }
        assertEquals(2, added.size());
        for (String uuid : added) {
            HashMap<String, Object> del = new HashMap<>();
            del.put("uuid", uuid);
            repo().contactDelete(del).toBlocking().first();
        }
    }

    @Test
    public void multipartUploadIsSignedAndStored() throws Exception {
        loginAs(TAXI_DRIVER);
        File photo = File.createTempFile("photo", ".jpg");
        byte[] bytes = "not really a jpeg".getBytes("UTF-8");
        Files.write(photo.toPath(), bytes);
        String url = JSON.parseObject(repo().uploadPicture(photo.getPath(), 1).toBlocking().first()).getString("url");
        try (InputStream in = new URL(url).openStream()) {
            // The text is 17 bytes and the buffer 18, so a read of exactly 17 shows the stored
            // file is neither cut short nor longer.
            byte[] back = new byte[bytes.length + 1];
            assertEquals(bytes.length, in.read(back));
        }
    }

    private static void switchLocationSharing(int status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", status);
        repo().realTimeLocationSwitch(params).toBlocking().first();
    }

    /**
     * The mobile is Base64-encoded; the reply string is returned, and an empty one counts as
     * success in the test above.
     */
    private static String addContact(String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", EncryptionUtil.base64Encode("13912345678"));
        params.put("name", name);
        params.put("tripNotice", 1);
        return repo().contactAdd(params).toBlocking().first();
    }
}
