/*
 * Builds a tab-separated text report of work specs, with a log tag made by LogFactory from the
 * DiagnosticsWrkr prefix. For each spec, in list order, it reads the system job id, the unique
 * names and the tags through three blocking database queries. It then appends one row under the
 * header.
 */
package app.solmetor;

import app.embed.EmbedUrlUpdate;

import app.worklog.LogFactory;

import java.util.List;

import app.work3.SystemIdInfo;
import app.work3.SystemIdInfoQuery;
import app.work3.SystemIdInfoStore;
import app.work3.WorkGenerationId;
import app.work3.WorkNameAdder;
import app.work3.WorkSpec;
import app.work3.WorkTagAdder;

import app.codec.WorkDatabaseQueries;
import app.codec.WorkSpecMappers;

import app.collections.ListUtils;

public abstract class WorkInfoDiagnostics {

    public static final String TAG = LogFactory.tagWithPrefix("DiagnosticsWrkr");

    public static final String buildReport(
            WorkNameAdder workNameAdder,
            WorkTagAdder workTagAdder,
            SystemIdInfoStore systemIdInfoStore,
            List workSpecs
    ) {
        // The header and each row start with a newline and separate columns with tabs, so the
        // output reads as a table. An empty list gives only the header.
        StringBuilder
                sb = new StringBuilder("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");

        for (WorkSpec workSpec: (List<WorkSpec>) workSpecs) {
            WorkGenerationId workGenerationId = WorkSpecMappers.generationalId(workSpec);
            String id = workSpec.id;
            String workSpecId = workGenerationId.workSpecId;
            int generation = workGenerationId.generation;
            Integer jobId = null;
            // The lookup uses the workSpecId and generation from the generational id. When nothing
            // is found, jobId stays null, and StringBuilder writes it as the text null.
            SystemIdInfo sysInfo = (SystemIdInfo) WorkDatabaseQueries.performBlocking(systemIdInfoStore.db, true, false,
                    new SystemIdInfoQuery(workSpecId, generation, 0));
            if (sysInfo != null) {
                jobId = sysInfo.systemId;
            }

            // Names and tags are both looked up by the spec's own id, and each list is joined into
            // one column with commas.
            List<String> names = (List<String>) WorkDatabaseQueries.performBlocking(workNameAdder.db, true, false,
                    new EmbedUrlUpdate(id, 7));
            String names2 = ListUtils.join(names, ",", null, null, null, 62);

            List<String> tags = (List<String>) WorkDatabaseQueries.performBlocking(workTagAdder.db, true, false,
                    new EmbedUrlUpdate(id, 19));
            String tags2 = ListUtils.join(tags, ",", null, null, null, 62);

            sb
                    .append("\n")
                    .append(id)
                    .append("\t ")
                    .append(workSpec.workerClassName)
                    .append("\t ")
                    .append(jobId)
                    .append("\t ")
                    .append(workSpec.state.name())
                    .append("\t ")
                    .append(names2)
                    .append("\t ")
                    .append(tags2)
                    .append('\t');
        }

        return sb.toString();
    }

}
