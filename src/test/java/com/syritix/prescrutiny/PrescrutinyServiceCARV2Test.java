/*
 * Checks that populateDto copies the cost auditor's signing-date entry into its own DTO field and
 * leaves the compliance board-meeting date unset.
 */
package com.syritix.prescrutiny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.syritix.prescrutiny.dto.XBRLCARRequestDTO;

import java.util.HashMap;

import org.junit.Test;

public class PrescrutinyServiceCARV2Test {

	@Test
	public void auditorSigningDateKeepsToItsOwnField() {
		// a cost audit report: the auditor's signing date and no compliance report board meeting
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("DateOfSigningCostAuditReportAndAnnexureByCostAuditor", "1#2024-08-20::D0_AUD1;");
		XBRLCARRequestDTO dto = PrescrutinyServiceCARV2.populateDto(map);
		// The value is stored verbatim, including its text before and after the date.
		assertEquals("1#2024-08-20::D0_AUD1;", dto.getDateOfSigningCostAuditReportAndAnnexureByCostAuditor());
		assertNull(dto.getDateOfBoardOfDirectorsMeetingCompliance());
	}
}
