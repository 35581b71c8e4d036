package in.gov.welrono.util;

import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class CommanUtilityTest {

	private static HashMap<String, String> report(String year) {
		HashMap<String, String> report = new HashMap<String, String>();
		report.put("ContextIDs", "1#C1::" + year + ";");
		report.put("membershipNumberOfMemberSigningReport", "1#12345::C1;");
		report.put("NameOfProductOrActivityGroup", "1#Steel::C1;");
		return report;
	}

	/** Two reports of other years, with the same context ID, converted at the same time. */
	@Test
	public void concurrentReportsKeepTheirOwnYears() throws Exception {
		ExecutorService pool = Executors.newFixedThreadPool(2);
		List<Future<String>> requests = new ArrayList<Future<String>>();
		for (int i = 0; i < 400; i++) {
			String year = i % 2 == 0 ? "2022-23" : "2023-24";
			requests.add(pool.submit(() -> new CommanUtility().prepareDataForCompliancePrescrutiny(report(year))));
		}
		for (int i = 0; i < requests.size(); i++) {
			String otherYear = i % 2 == 0 ? "2023-24" : "2022-23";
			String request = requests.get(i).get();
			assertFalse(request, request.contains(otherYear));
		}
		pool.shutdown();
	}
}
