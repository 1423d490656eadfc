/*
 * Defines a Gson-mapped permission record and a companion that builds a list of these records from
 * a JSON array held in a string constant. The data class's constructor parameters carry
 * @SerializedName keys in snake_case, and Gson matches those keys against the object keys in that
 * constant. getPermissions is the only way in: it reads DUMMY_PERMISSION through a TypeToken for
 * List<Permission> and returns the parsed objects in the array's order. Nothing is shared between
 * calls, because each call creates its own Gson and parses the string again.
 */
package com.seltevex.recruit.models.auth.pojo.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName

data class Permission (
    @SerializedName("id") var id: Int? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("organization_id") val organizationId: Int? = null,
    @SerializedName("item_name") val itemName: String? = null,
    @SerializedName("created_at") val createdAt: Long? = null
) {
    /**
     * Holds the JSON text and its parser at class level, so callers use
     * Permission.getPermissions() without building an instance. Because the constant is private,
     * the parsed list is the only way its contents leave this class. Any new entry therefore has
     * to go into the string itself. An entry added to the string appears in every later result,
     * since nothing caches an earlier parse.
     */
    companion object {

        /**
         * A JSON array of 46 objects, each with a distinct id and a distinct item_name, built by
         * joining string literals. Because every piece is a literal, the whole expression is a
         * compile-time constant, which const val requires. In every entry, type is 2, user_id is
         * null and organization_id is 2. Ids 272500 to 272503 sit between 272397 and 272398 rather
         * than at the end, and parsing keeps that order. When adding an entry, keep the comma
         * between objects and put none after the last one, because the compiler never checks this
         * text as JSON.
         */
        private const val DUMMY_PERMISSION = ("[\n" +
                "    {\n" +
                "      \"id\": 272386,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"assessment.create\",\n" +
                "      \"created_at\": 1571208597\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272387,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"assessment.delete\",\n" +
                "      \"created_at\": 1571208598\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272388,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"assessment.duplicate\",\n" +
                "      \"created_at\": 1571208600\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272389,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"assessment.publish\",\n" +
                "      \"created_at\": 1571208601\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272390,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"assessment.share\",\n" +
                "      \"created_at\": 1571208602\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272391,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"assessment.update\",\n" +
                "      \"created_at\": 1571208603\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272392,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"assessment-owner.update\",\n" +
                "      \"created_at\": 1571208604\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272393,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"assessment-emailtemplate.update\",\n" +
                "      \"created_at\": 1571208605\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272394,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"assessment-jd.update\",\n" +
                "      \"created_at\": 1571208607\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272395,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"assessment-jd.create\",\n" +
                "      \"created_at\": 1571208608\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272396,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"candidate.create\",\n" +
                "      \"created_at\": 1571208609\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272397,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"candidate.bulk-upload\",\n" +
                "      \"created_at\": 1571208610\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272500,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"add.education\",\n" +
                "      \"created_at\": 1571208642\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272501,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"delete.education\",\n" +
                "      \"created_at\": 1571208644\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272502,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"add.experience\",\n" +
                "      \"created_at\": 1571208645\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272503,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"delete.experience\",\n" +
                "      \"created_at\": 1571208648\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272398,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"candidate-resume.create\",\n" +
                "      \"created_at\": 1571208611\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272399,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"candidate-resume.delete\",\n" +
                "      \"created_at\": 1571208612\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272400,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"candidate-resume.download\",\n" +
                "      \"created_at\": 1571208613\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272401,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"candidate.invite.create\",\n" +
                "      \"created_at\": 1571208614\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272402,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"candidate.invite.bulk-upload\",\n" +
                "      \"created_at\": 1571208615\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272403,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"candidate.invite.reminder\",\n" +
                "      \"created_at\": 1571208617\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272404,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"candidate.invite.delete\",\n" +
                "      \"created_at\": 1571208618\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272405,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"candidate.invite.extend-date\",\n" +
                "      \"created_at\": 1571208619\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272406,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"candidate.invite.status.update\",\n" +
                "      \"created_at\": 1571208621\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272407,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"event.share\",\n" +
                "      \"created_at\": 1571208622\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272408,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"event.create\",\n" +
                "      \"created_at\": 1571208623\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272409,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"event.update\",\n" +
                "      \"created_at\": 1571208624\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272410,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"live.schedule.create\",\n" +
                "      \"created_at\": 1571208625\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272411,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"live.schedule.cancel\",\n" +
                "      \"created_at\": 1571208627\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272412,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"live.reschedule\",\n" +
                "      \"created_at\": 1571208628\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272413,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"live.reminder\",\n" +
                "      \"created_at\": 1571208629\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272414,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"panel.assign\",\n" +
                "      \"created_at\": 1571208630\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272415,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"panel.availability\",\n" +
                "      \"created_at\": 1571208632\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272416,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"panel.reminder\",\n" +
                "      \"created_at\": 1571208633\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272417,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"panel.unassign\",\n" +
                "      \"created_at\": 1571208634\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272418,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"question.create\",\n" +
                "      \"created_at\": 1571208636\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272419,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"question.bulk-import\",\n" +
                "      \"created_at\": 1571208637\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272420,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"question.delete\",\n" +
                "      \"created_at\": 1571208638\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272421,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"question.update\",\n" +
                "      \"created_at\": 1571208639\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272422,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"evaluate.create\",\n" +
                "      \"created_at\": 1571208640\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272423,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"assc.status.update\",\n" +
                "      \"created_at\": 1571208641\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272424,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"simulation.schedule\",\n" +
                "      \"created_at\": 1571208642\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272425,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"simulation.cancel\",\n" +
                "      \"created_at\": 1571208644\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272426,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"simulation.reschedule\",\n" +
                "      \"created_at\": 1571208645\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 272427,\n" +
                "      \"type\": 2,\n" +
                "      \"user_id\": null,\n" +
                "      \"organization_id\": 2,\n" +
                "      \"item_name\": \"assessment.section.reinvite\",\n" +
                "      \"created_at\": 1571208648\n" +
                "    }\n" +
                " ]")

        /**
         * Returns a new list on every call: a fresh Gson parses DUMMY_PERMISSION each time, so
         * reassigning id on a Permission from one call does not show up in a later call. The price
         * is a full parse on every call, so a caller that needs the permissions repeatedly can
         * keep the returned list. Because Permission is a data class, equality covers all six
         * fields, so two parsed entries are equal only when id, type, userId, organizationId,
         * itemName and createdAt all match. With every id distinct here, no two entries in one
         * result are equal.
         */
        fun getPermissions(): List<Permission > {
            // The anonymous TypeToken subclass keeps the full element type List<Permission>
            // available at runtime, which a plain class literal would lose to erasure. Without it,
            // Gson would not know to build Permission objects and would fill the list with generic
            // map values, so any cast to Permission would fail later. The empty braces are what
            // create the subclass, so they cannot be removed even though the body is empty. The
            // resulting Type is used only for the fromJson call below.
            val listType = object : TypeToken<List<Permission>>() {

            }.type
            // Gson walks the array in order and, for each object, sets the Permission property
            // whose @SerializedName matches each key. So the first element is id 272386 with
            // itemName "assessment.create", and the thirteenth is id 272500 with "add.education".
            // A malformed DUMMY_PERMISSION makes fromJson throw here instead of returning part of
            // the list, so an edit to the constant that breaks its syntax shows up only when this
            // method runs.
            return Gson().fromJson(DUMMY_PERMISSION, listType)
        }


    }
    }
